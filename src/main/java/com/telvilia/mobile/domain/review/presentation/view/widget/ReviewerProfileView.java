/*
 * Renders a reviewer's profile card (avatar, name, helpful count, badges, and either ranking for
 * one's own profile or review count for someone else's) and routes taps to an
 * OnProfileClickListener. Constructors inflate the layout through initView. Callers then set
 * isMyProfile, texts and the listener, and pass a ReviewerProfileVO to update, which stores it and
 * runs bindProfile to fill every section. isMyProfile decides which layouts are visible, whether
 * privacy flags replace the avatar, and which profile-image callback fires. A lounge intro tooltip
 * is added to and removed from profileContainer on demand, and toolTipView being null is what
 * marks it as hidden.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.tooltip.ToolTipView;
import com.telvilia.mobile.design.tooltip.ToolTipViewParams;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.abtest.ReviewFeatureFlag;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerBadgeVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewerBadgeType;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.HashSet;
import java.util.Set;

public class ReviewerProfileView extends LinearLayout implements BaseView {
    /**
     * Subtracted from the toggle icon's converted center x to place the tooltip arrow; see
     * toggleLoungeIntro.
     */
    private static final int BUBBLE_TOP_TO_ARROW_Y = 16;

    private TextView reviewerId;
    private TextView helpfulNumber;
    private ImageView loungeIntroToggle;
    private TextView ranking;
    private TextView rankingIndicateText;
    private TextView rankingScore;
    private TextView goToLounge;
    private CircleImageView profileImage;
    private ViewGroup goToMyPageLayout;
    private ViewGroup rankingLayout;
    private ViewGroup goToLoungeLayout;
    private ViewGroup badgeLayout;
    private ViewGroup reviewCountLayout;
    private TextView reviewCountText;
    private ViewGroup goToSettingLayout;
    private TextView goToSettingText;
    private ToolTipView toolTipView;
    private ViewGroup profileContainer;

    /**
     * Tooltip text; when empty it is filled from a resource on first show, so a value set through
     * setLoungeIntroBubbleText takes precedence.
     */
    private String loungeIntroBubbleText;
    private ReviewerProfileVO profile;
    /**
     * Badge type strings already shown; kept across updates so this view never adds the same type
     * to badgeLayout twice.
     */
    private final Set badgeTypes = new HashSet();
    private OnProfileClickListener profileClickListener;
    /**
     * Chooses own-profile versus other-profile rendering; it is read during binding, so it must be
     * set before update, which may also overwrite it.
     */
    private boolean isMyProfile = false;

    /**
     * Builds one badge image that is 17dp high with wrapped width; a null badge yields a bare
     * ImageView with no layout params or image.
     */
    private ImageView createBadgeView(ReviewerBadgeVO badge) {
        ImageView imageView = new ImageView(this.getContext());
        if (badge != null) {
            int heightInPixels = Dp.convertToPixels(this.getContext(), 17);
            LayoutParams layoutParams = new LayoutParams(-2, heightInPixels);
            imageView.setLayoutParams(layoutParams);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Loads only when a path exists; otherwise the badge stays empty but still takes its
            // layout space.
            if (StringUtil.isNotEmpty(badge.getBadgeImagePath())) {
                ImageLoader.requesterFromContext(getContext())
                    .load(badge.getBadgeImagePath())
                    .thumbnailUrl(badge.getBadgeImagePath())
                    .dontTransform()
                    .into(imageView, LatencyManager.create().wrapListenerWithoutPage(badge.getBadgeImagePath(), imageView));
            }

            // Only the TOP_REVIEWER badge is tappable, and it forwards to onRankIconClick.
            if (ReviewerBadgeType.TOP_REVIEWER.name().equals(badge.getReviewerBadgeType())) {
                ClickHookDispatcher.setOnClickListener(imageView, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ReviewerProfileView.this.profileClickListener != null) {
                            ReviewerProfileView.this.profileClickListener.onRankIconClick();
                        }

                    }
                });
            }

            return imageView;
        } else {
            return imageView;
        }
    }

    /**
     * Shows the tooltip when true; otherwise removes it and clears toolTipView, which the toggle
     * icon's click handler checks to pick the next direction.
     */
    private void toggleLoungeIntro(boolean isClicked) {
        if (isClicked) {
            // Picks one of two intro strings by the feature flag, only when no text has been
            // supplied yet.
            if (TextUtils.isEmpty(loungeIntroBubbleText)) {
                loungeIntroBubbleText = getResources()
                        .getString(ReviewFeatureFlag.isVineEnabled() ? R.string.lounge_intro : R.string.lounge_intro_without_experience_group);
            }
            Rect iconRect = WidgetUtil.getScreenRect(loungeIntroToggle);
            // Example: a converted icon center of 100 gives an arrow offset of 84.
            final int toolTipArrowX = (int) WidgetUtil.pxToDpRatio(iconRect.centerX()) - BUBBLE_TOP_TO_ARROW_Y;

            // A new ToolTipView is created each time it is shown, and tapping it hides it again.
            toolTipView = new ToolTipView(this.getContext());
            ClickHookDispatcher.setOnClickListener(toolTipView, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleLoungeIntro(false);
                }
            });

            profileContainer.addView(toolTipView);
            toolTipView.showFor(new ToolTipViewParams.Builder()
                    .setText(loungeIntroBubbleText)
                    .setArrowOffset(toolTipArrowX)
                    .build(), loungeIntroToggle);
        } else {
            profileContainer.removeView(toolTipView);
            toolTipView = null;
        }
    }

    /**
     * Every step below reads isMyProfile, so it must have its final value before this runs; the
     * profile is also stored as this view's tag.
     */
    private void bindProfile(ReviewerProfileVO profile) {
        if (profile == null) {
            return;
        }

        setProfileImage(profile);
        setReviewerBaseInfo(profile);

        setTag(profile);
        setViewClickListener(profile);
        setBadgeLayout(profile);
        setReviewerGoToSetting(profile);

        // Other people's profiles get a 1dp bottom padding and a gray background.
        if (!isMyProfile) {
            setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 1));
            setBackgroundResource(com.telvilia.mobile.rds.elements.R.color.rds_gray_400);
        }
    }

    private void setBadgeLayout(ReviewerProfileVO profile) {
        if (profile == null) {
            return;
        }

        // Example: badges of types TOP_REVIEWER, A, TOP_REVIEWER produce two badge views, and a
        // later update that contains TOP_REVIEWER adds none for it.
        for (ReviewerBadgeVO reviewerBadgeVO : profile.getReviewerBadges()) {
            if (badgeTypes.contains(reviewerBadgeVO.getReviewerBadgeType())) {
                continue;
            }
            badgeTypes.add(reviewerBadgeVO.getReviewerBadgeType());
            badgeLayout.addView(createBadgeView(reviewerBadgeVO));
        }
    }

    private void setHelpfulInfo(ReviewerProfileVO profile) {
        if (helpfulNumber != null) {
            // A null profile shows a formatted 0.
            helpfulNumber.setText(NumberUtil.formatNumber(profile == null ? 0 : profile.getTotalTrueHelpfulCount()));
        }
    }

    /**
     * Priority: another member's private image shows the empty placeholder; otherwise a blinded
     * image with a path shows the blind drawable; otherwise a non-empty thumbnail is loaded with
     * the placeholder drawable passed along; and an empty path shows the placeholder. One's own
     * profile skips both privacy checks.
     */
    private void setProfileImage(ReviewerProfileVO profile) {
        if (profile == null) {
            return;
        }

        String thumbnailPath = profile.getDisplayImageThumbnailPath();
        if (!isMyProfile && profile.isDisplayImagePrivate()) {
            // 노출설정(이미지 그룹 공개) 비공개일 때 기본 이미지 보여줌
            profileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile);
            return;
        }

        if (StringUtil.isNotEmpty(thumbnailPath)) {
            if (!isMyProfile && profile.isDisplayImageBlinded()) {
                profileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.blind_profile);
                return;
            }
            profileImage.loadImage(thumbnailPath, com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile);

        } else {
            profileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile);
        }
    }

    /**
     * Fills the helpful count, the name and ranking section, and the my-page link visibility.
     */
    private void setReviewerBaseInfo(ReviewerProfileVO profile) {
        if (profile == null) {
            return;
        }

        setHelpfulInfo(profile);
        setReviewerInfoLayout(profile);
        setReviewerGoToMyPage(profile);
    }

    private void setReviewerGoToMyPage(ReviewerProfileVO profile) {
        if (profile == null) {
            return;
        }

        // The my-page link is hidden on one's own profile and shown for others;
        // setReviewerGoToSetting does the opposite for the settings link.
        if (isMyProfile) {
            goToMyPageLayout.setVisibility(GONE);
        } else {
            goToMyPageLayout.setVisibility(VISIBLE);
        }
    }

    private void setReviewerGoToSetting(ReviewerProfileVO profile) {
        if (profile == null) {
            return;
        }
        if (isMyProfile) {
            goToSettingLayout.setVisibility(VISIBLE);
        } else {
            goToSettingLayout.setVisibility(GONE);
        }
    }

    private void setReviewerInfoLayout(ReviewerProfileVO profile) {
        if (profile == null) {
            return;
        }

        // Uses the formatted display name and falls back to the member's email when the display
        // name is empty, or to null when there is no member either.
        String displayName = StringUtil.isEmpty(profile.getDisplayName()) ? (profile.getMember() != null ? profile.getMember().getEmail() : null)
                : ReviewCommon.formatCustomerSir(getContext(), profile.getDisplayName());

        WidgetUtil.setTextOrHide(reviewerId, displayName);

        // One's own profile shows ranking and others show review count, so these two layouts are
        // never both visible after binding.
        WidgetUtil.setVisibleOrGone(rankingLayout, isMyProfile);
        WidgetUtil.setVisibleOrGone(reviewCountLayout, !isMyProfile);

        if (isMyProfile) {
            // Example: a ranking of 0 or below shows "-", while a ranking of 1234 shows its
            // NumberUtil-formatted value.
            String rank = profile.getRanking() > 0 ? NumberUtil.formatNumber(profile.getRanking()) : "-";
            ranking.setText(rank);

            // A non-positive score is shown as a formatted 0, which is inserted into the
            // rank_with_score format string.
            String score = profile.getRankingScore() > 0 ? NumberUtil.formatNumber(profile.getRankingScore()) : NumberUtil.formatNumber(0);
            rankingScore.setText(String.format(getResources().getString(R.string.rank_with_score), score));
        } else {
            reviewCountText.setText(NumberUtil.formatNumber(profile.getReviewCount()));
        }
    }

    /**
     * Binds all tap handlers; each reads profileClickListener at click time, so the listener may
     * be set before or after update, and a null listener turns the taps into no-ops.
     */
    private void setViewClickListener(ReviewerProfileVO reviewer) {
        ClickHookDispatcher.setOnClickListener(goToMyPageLayout, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ReviewerProfileView.this.profileClickListener != null) {
                    ReviewerProfileView.this.profileClickListener.onGoToMyPageClick();
                }

            }
        });

        // On one's own profile a tap opens image settings; for others it passes the bound
        // reviewer's original-size image path.
        if (isMyProfile) {
            ClickHookDispatcher.setOnClickListener(profileImage, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on the profile image and the lounge banner close any open tooltip
                    // first.
                    toggleLoungeIntro(false);
                    if (ReviewerProfileView.this.profileClickListener != null) {
                        ReviewerProfileView.this.profileClickListener.onProfileImageSettingClick();
                    }
                }
            });
        } else {
            ClickHookDispatcher.setOnClickListener(profileImage, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleLoungeIntro(false);
                    if (ReviewerProfileView.this.profileClickListener != null && reviewer != null) {
                        ReviewerProfileView.this.profileClickListener.onProfileImageClick(reviewer.getDisplayImageOriginalPath());
                    }

                }
            });
        }

        ClickHookDispatcher.setOnClickListener(goToLoungeLayout, new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLoungeIntro(false);
                if (ReviewerProfileView.this.profileClickListener != null) {
                    ReviewerProfileView.this.profileClickListener.onReviewHomeBannerClick();
                }

            }
        });

        ClickHookDispatcher.setOnClickListener(loungeIntroToggle, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the tooltip when none is present and hides it otherwise.
                toggleLoungeIntro(toolTipView == null);
            }
        });

        ClickHookDispatcher.setOnClickListener(goToSettingLayout, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ReviewerProfileView.this.profileClickListener != null) {
                    ReviewerProfileView.this.profileClickListener.onGoToMySettingClick();
                }
            }
        });
    }

    /**
     * Returns the profile last passed to update, or null before the first update.
     */
    public ReviewerProfileVO getReviewerProfile() {
        return this.profile;
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.reviewer_profile_view, this, true);
        reviewerId = view.findViewById(R.id.reviewer_id);
        rankingIndicateText = view.findViewById(R.id.ranking_indicate_text);
        ranking = view.findViewById(R.id.ranking);
        helpfulNumber = view.findViewById(R.id.helpful_number_text);
        goToMyPageLayout = view.findViewById(R.id.reviewer_go_to_my_page);
        profileImage = view.findViewById(R.id.reviewer_profile_image);
        rankingLayout = view.findViewById(R.id.ranking_layout);
        rankingScore = view.findViewById(R.id.ranking_score);
        goToLoungeLayout = view.findViewById(R.id.go_to_lounge_layout);
        goToLounge = view.findViewById(R.id.go_to_lounge);
        badgeLayout = view.findViewById(R.id.badge_layout);
        loungeIntroToggle = view.findViewById(R.id.lounge_intro_toggle);
        goToSettingLayout = view.findViewById(R.id.reviewer_go_to_setting);
        goToSettingText = view.findViewById(R.id.reviewer_go_to_setting_txt);
        reviewCountLayout = view.findViewById(R.id.review_count_layout);
        reviewCountText = view.findViewById(R.id.review_count_text);
        profileContainer = view.findViewById(R.id.layout_reviewer_profile);
    }

    /**
     * Sets the lounge link label; this works right after construction because initView has already
     * bound the view.
     */
    public void setGoToCoupangLoungeText(final CharSequence text) {
        goToLounge.setText(text);
    }

    /**
     * Must come before update to take effect in binding; update overrides it from the member id
     * when the migration flag is off.
     */
    public void setIsMyProfile(final boolean isMyProfile) {
        this.isMyProfile = isMyProfile;
    }

    /**
     * Overrides the resource-based tooltip text, because that text is loaded only while the field
     * is empty.
     */
    public void setLoungeIntroBubbleText(final CharSequence loungeIntroBubbleText) {
        this.loungeIntroBubbleText = loungeIntroBubbleText.toString();
    }

    public void setProfileClickListener(OnProfileClickListener listener) {
        profileClickListener = listener;
    }

    public void setSettingText(final CharSequence text) {
        goToSettingText.setText(text);
    }

    @Override
    public void update(final Object data) {
        // Data that is not a ReviewerProfileVO is ignored and leaves the stored profile unchanged.
        if (data instanceof ReviewerProfileVO) {
            this.profile = ((ReviewerProfileVO) data);

            // With the member-serial migration flag off and a member present, ownership is derived
            // from the member id instead of from the caller's setting.
            if (!CommonABTest.isReviewMemberSrlMigrationEnabled() && profile.getMember() != null) {
                isMyProfile = ReviewCommon.isOwnMemberSrl(profile.getMember().getId());
            }

            bindProfile(profile);
        }
    }

    public ReviewerProfileView(final Context context) {
        super(context);
        this.initView();
    }

    public ReviewerProfileView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    /**
     * Callbacks for the card's tap targets; each fires only when a listener is set.
     */
    public interface OnProfileClickListener {
        void onGoToMyPageClick();

        void onGoToMySettingClick();

        void onProfileImageClick(String imagePath);

        void onProfileImageSettingClick();

        void onRankIconClick();

        void onReviewHomeBannerClick();
    }
}
