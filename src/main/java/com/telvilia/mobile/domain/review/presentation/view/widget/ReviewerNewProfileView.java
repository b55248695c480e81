/*
 * Shows a reviewer's profile header: image, name, ranking or review count, badges, and links to my
 * page, settings and the lounge. update() accepts a ReviewerProfileVO and records whether it
 * belongs to the signed-in member; bindProfile then fills each part. That own-profile flag changes
 * which image is shown, which text appears, and what a tap on the image or name does. Taps are
 * forwarded to an OnProfileClickListener. A lounge tooltip is toggled by its button and closed by
 * taps on the image, the lounge link or the tooltip itself.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.tooltip.ToolTipView;
import com.telvilia.mobile.design.tooltip.ToolTipViewParams;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.abtest.ReviewFeatureFlag;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerBadgeVO;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.databinding.ReviewerNewProfileViewBinding;
import com.telvilia.mobile.domain.review.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewerBadgeType;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.HashSet;
import java.util.Set;

public class ReviewerNewProfileView extends RelativeLayout implements BaseView {

    public interface OnProfileClickListener {
        void onGoToMyPageClick();
        void onProfileImageClick(String reviewerProfileImagePath);
        void onReviewHomeBannerClick();
        void onProfileImageSettingClick();
        void onGoToMySettingClick();
        void onRankIconClick();
    }

    /**
     * Inflated and attached during field initialization, before the constructor body runs, so
     * every bound view exists when initView and update are called.
     */
    private final ReviewerNewProfileViewBinding binding =
            ReviewerNewProfileViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    private OnProfileClickListener profileClickListener;
    /**
     * Persists across update calls, so a badge type already added is never added again, and added
     * badges are never removed.
     */
    private final Set<String> badgeTypes = new HashSet<>();
    private ReviewerProfileVO reviewerProfile;
    private String loungeIntroText;
    /**
     * Keeps its earlier value when a later profile lacks a member id.
     */
    private boolean isOwnProfile = false;
    private ToolTipView toolTipView;

    public ReviewerProfileVO getReviewerProfile() {
        return reviewerProfile;
    }

    public ReviewerNewProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setLoungeIntroBubbleText(CharSequence loungeIntroBubbleText) {
        // The argument must not be null, since toString is called on it directly.
        this.loungeIntroText = loungeIntroBubbleText.toString();
    }

    public void setProfileClickListener(OnProfileClickListener onProfileClickListener) {
        this.profileClickListener = onProfileClickListener;
    }

    @Override
    public void initView() {
    }

    @Override
    public void update(Object data) {
        if (data instanceof ReviewerProfileVO) {
            reviewerProfile = (ReviewerProfileVO) data;

            // When the member or its id is missing, isOwnProfile stays at its previous value.
            if (reviewerProfile.getMember() != null && reviewerProfile.getMember().getId() != null) {
                isOwnProfile = ReviewCommon.isOwnMemberSrl(reviewerProfile.getMember().getId());
            }

            bindProfile(reviewerProfile);
        }
    }

    private ImageView createBadgeView(ReviewerBadgeVO reviewerBadgeVO) {
        final ImageView badgeView = new ImageView(getContext());

        if (reviewerBadgeVO != null) {
            // Badges are 17dp tall. With wrap-content width and adjusted view bounds, the width
            // follows the image's aspect ratio.
            final int height = Dp.convertToPixels(getContext(), 17);
            final int width = LinearLayout.LayoutParams.WRAP_CONTENT;

            badgeView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            badgeView.setAdjustViewBounds(true);
            badgeView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Without an image path, an empty ImageView is still returned and added to the layout.
            if (StringUtil.isNotEmpty(reviewerBadgeVO.getBadgeImagePath())) {
                ImageLoader.requesterFromContext(getContext())
                        .load(reviewerBadgeVO.getBadgeImagePath())
                        .thumbnailUrl(reviewerBadgeVO.getBadgeImagePath())
                        .dontTransform()
                        .into(badgeView, LatencyManager.create().wrapListenerWithoutPage(reviewerBadgeVO.getBadgeImagePath(), badgeView));
            }

            // Only the top-reviewer badge responds to taps, and only when a profile click listener
            // is set.
            if (ReviewerBadgeType.TOP_REVIEWER.name().equals(reviewerBadgeVO.getReviewerBadgeType())) {
                ClickHookDispatcher.setOnClickListener(badgeView, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (profileClickListener != null) {
                            profileClickListener.onRankIconClick();
                        }
                    }
                });
            }
        }

        return badgeView;
    }

    private void showLoungeTooltip(boolean visible) {
        if (visible) {
            if (TextUtils.isEmpty(loungeIntroText)) {
                // When no text was supplied, the default depends on the feature flag. It is cached
                // in loungeIntroText, so later flag changes do not apply.
                loungeIntroText = getResources().getString(ReviewFeatureFlag.isVineEnabled() ? R.string.lounge_intro : R.string.lounge_intro_without_experience_group);
            }
            // The arrow offset is the toggle's on-screen center X, converted by
            // WidgetUtil.pxToDpRatio, minus 21. A converted center of 100 gives an offset of 79.
            final int arrowOffset = (int) WidgetUtil.pxToDpRatio(WidgetUtil.getScreenRect(binding.loungeIntroToggle).centerX()) - 21;

            // A fresh tooltip is created on every show, and tapping it closes it.
            toolTipView = new ToolTipView(getContext());
            ClickHookDispatcher.setOnClickListener(toolTipView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoungeTooltip(false);
                }
            });

            binding.rootView.addView(toolTipView);

            toolTipView.showFor(
                    new ToolTipViewParams.Builder()
                            .setText(loungeIntroText)
                            .setArrowOffset(arrowOffset)
                            .build(), binding.loungeIntroToggle);
        } else {
            // Clearing the field matters because the toggle button decides whether to show or hide
            // by checking toolTipView for null.
            binding.rootView.removeView(toolTipView);
            toolTipView = null;
        }
    }

    /**
     * 프로필 정보 그리기
     */
    private void bindProfile(final ReviewerProfileVO profile) {
        if (profile == null) {
            return;
        }

        setProfileImage(profile);
        setReviewerBaseInfo(profile);
        setTag(profile);
        setViewClickListener(profile);
        setBadgeLayout(profile);
        setReviewerGoToSetting(profile);

        // Profiles of other members get a 1dp bottom padding over a gray background.
        if (!isOwnProfile) {
            setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 1));
            setBackgroundResource(com.telvilia.mobile.rds.elements.R.color.rds_gray_400);
        }
    }

    /**
     * 뱃지 출력
     */
    private void setBadgeLayout(ReviewerProfileVO profile) {
        if (profile == null) {
            return;
        }

        // getReviewerBadges must not return null. Duplicate types within one profile are skipped
        // as well.
        for (final ReviewerBadgeVO badge : profile.getReviewerBadges()) {
            if (!badgeTypes.contains(badge.getReviewerBadgeType())) {
                badgeTypes.add(badge.getReviewerBadgeType());
                binding.badgeLayout.addView(createBadgeView(badge));
            }
        }
    }

    private void setHelpfulInfo(final ReviewerProfileVO profile) {
        // The formatted count is followed directly by the helpful string; a null profile counts as
        // zero.
        final int trueHelpfuls = (profile == null) ? 0 : profile.getTotalTrueHelpfulCount();
        final String helpfulChecktext = NumberUtil.formatNumber(trueHelpfuls) + getContext().getString(R.string.helpful);

        binding.helpfulText.setText(helpfulChecktext);
    }

    private void setProfileImage(ReviewerProfileVO reviewerProfile) {
        if (reviewerProfile == null) {
            return;
        }

        final String displayImageThumbnailPath = reviewerProfile.getDisplayImageThumbnailPath();

        // The placeholder is set first, so every early return below leaves the placeholder rather
        // than an image from an earlier profile.
        binding.reviewerProfileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile);

        // Other viewers see only the placeholder for a private image; the owner always sees their
        // own.
        if (!isOwnProfile && reviewerProfile.isDisplayImagePrivate()) {
            return;
        }

        if (StringUtil.isNotEmpty(displayImageThumbnailPath)) {

            // Other viewers see a blinded image replaced by the blind placeholder; the owner still
            // sees the real thumbnail.
            if (!isOwnProfile && reviewerProfile.isDisplayImageBlinded()) {
                binding.reviewerProfileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.blind_profile);
            } else {
                binding.reviewerProfileImage.loadImage(displayImageThumbnailPath, com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile);
            }
        }
    }

    private void setReviewerBaseInfo(final ReviewerProfileVO reviewerProfile) {
        if (reviewerProfile == null) {
            return;
        }

        setHelpfulInfo(reviewerProfile);
        setReviewerInfoLayout(reviewerProfile);
        setReviewerGoToMyPage(reviewerProfile);
    }

    private void setReviewerGoToMyPage(final ReviewerProfileVO reviewerProfile) {
        if (reviewerProfile == null) {
            return;
        }

        // This repeats the own-member check directly, rather than reading isOwnProfile.
        if (reviewerProfile.getMember() != null && reviewerProfile.getMember().getId() != null && ReviewCommon.isOwnMemberSrl(reviewerProfile.getMember().getId())) {
            binding.reviewerGoToMyPage.setVisibility(GONE);
        } else {
            binding.reviewerGoToMyPage.setVisibility(VISIBLE);
        }
    }

    private void setReviewerGoToSetting(final ReviewerProfileVO reviewerProfile) {
        if (reviewerProfile == null) {
            return;
        }

        if (reviewerProfile.getMember() != null && reviewerProfile.getMember().getId() != null && ReviewCommon.isOwnMemberSrl(reviewerProfile.getMember().getId())) {
            binding.reviewerGoToSetting.setVisibility(VISIBLE);
            // On one's own profile, tapping the name opens settings; otherwise the name's tap
            // listener is cleared.
            ClickHookDispatcher.setOnClickListener(binding.reviewerId, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (profileClickListener != null) {
                        profileClickListener.onGoToMySettingClick();
                    }
                }
            });
        } else {
            binding.reviewerGoToSetting.setVisibility(GONE);
            ClickHookDispatcher.setOnClickListener(binding.reviewerId, null);
        }
    }

    private void setReviewerInfoLayout(final ReviewerProfileVO profile) {
        String ranking;
        String rankingScore;
        String countMessage = "";
        String reviewDisplayName = null;

        if (profile == null) {
            return;
        }

        // Without a display name, the member's email is used. If the member is also missing, null
        // is passed to setTextOrHide.
        if (StringUtil.isEmpty(profile.getDisplayName())) {
            if (profile.getMember() != null) {
                reviewDisplayName = profile.getMember().getEmail();
            }
        } else {
            reviewDisplayName = ReviewCommon.formatCustomerSir(getContext(), profile.getDisplayName());
        }

        WidgetUtil.setTextOrHide(binding.reviewerId, reviewDisplayName);

        if (isOwnProfile) {

            // A ranking of zero or less shows "-", and a score of zero or less shows a formatted
            // 0.
            ranking = profile.getRanking() > 0 ? NumberUtil.formatNumber(profile.getRanking()) : "-";
            rankingScore = profile.getRankingScore() > 0 ? NumberUtil.formatNumber(profile.getRankingScore()) : NumberUtil.formatNumber(0);

            // The ranking is followed by the rank_with_score string, with the score filled in.
            String sirankingText = ranking + String.format(getResources().getString(R.string.rank_with_score), rankingScore);
            binding.rankingText.setText(sirankingText);

        } else {
            // Other members' profiles show the review count followed by the count and write
            // strings, instead of a ranking.
            countMessage = NumberUtil.formatNumber(profile.getReviewCount()) + getContext().getString(R.string.count) + " " + getContext().getString(R.string.write);
            binding.rankingText.setText(countMessage);
        }
    }

    private void setViewClickListener(final ReviewerProfileVO profile) {

        ClickHookDispatcher.setOnClickListener(binding.reviewerGoToMyPage, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profileClickListener != null) {
                    profileClickListener.onGoToMyPageClick();
                }
            }
        });

        // On one's own profile, tapping the image opens image settings; on others, it passes the
        // original image path. Both close the tooltip first.
        if (isOwnProfile) {
            ClickHookDispatcher.setOnClickListener(binding.reviewerProfileImage, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoungeTooltip(false);
                    if (profileClickListener != null) {
                        profileClickListener.onProfileImageSettingClick();
                    }
                }
            });
        } else {
            ClickHookDispatcher.setOnClickListener(binding.reviewerProfileImage, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoungeTooltip(false);
                    if (profileClickListener != null && profile != null) {
                        profileClickListener.onProfileImageClick(profile.getDisplayImageOriginalPath());
                    }
                }
            });
        }

        ClickHookDispatcher.setOnClickListener(binding.goToLounge, new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoungeTooltip(false);
                if (profileClickListener != null) {
                    profileClickListener.onReviewHomeBannerClick();
                }
            }
        });

        ClickHookDispatcher.setOnClickListener(binding.loungeIntroToggle, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the tooltip when none is open and closes it otherwise.
                showLoungeTooltip(toolTipView == null);
            }
        });

        ClickHookDispatcher.setOnClickListener(binding.reviewerGoToSetting, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profileClickListener != null) {
                    profileClickListener.onGoToMySettingClick();
                }
            }
        });
    }
}
