/*
 * Shows a reviewer's profile header: photo, name, helpful count, a rank or review-count line,
 * badges, and shortcuts to settings, my page and a lounge link. Every tap goes to one
 * OnProfileClickListener. bindData first works out whether the profile belongs to the signed-in
 * reviewer. bindProfile then passes the value to setters that choose images, text, visibility and
 * click handlers from that flag. A tooltip about the lounge is added to and removed from
 * parentLayout on demand, and whether it is showing is tracked only by tooltipView being non-null.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.tooltip.ToolTipView;
import com.telvilia.mobile.design.tooltip.ToolTipViewParams;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.ReviewerBadgeType;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerBadgeVO;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;
import com.telvilia.mobile.domain.review.common.view.widget.BaseView;
import com.telvilia.mobile.domain.review.common.view.widget.CircleImageView;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.HashSet;
import java.util.Set;

public class ReviewerNewProfileView extends RelativeLayout implements BaseView {

    @BindView(R2.id.parent_layout)
    ViewGroup parentLayout;
    @BindView(R2.id.reviewer_profile_image)
    CircleImageView reviewerProfileImage;
    @BindView(R2.id.reviewer_id)
    TextView reviewerName;
    @BindView(R2.id.reviewer_go_to_setting)
    ImageButton reviewerGoToMySetting;
    @BindView(R2.id.badge_layout)
    ViewGroup badgeContainer;
    @BindView(R2.id.info_layout)
    ViewGroup infoLayout;
    @BindView(R2.id.helpful_text)
    TextView helpfulText;
    @BindView(R2.id.ranking_text)
    TextView rankingText;
    @BindView(R2.id.go_to_lounge_layout)
    ViewGroup goToCoupangLoungeLayout;
    @BindView(R2.id.lounge_intro_toggle)
    ImageView loungeIntroToggle;
    @BindView(R2.id.go_to_lounge)
    TextView goToCoupangLounge;
    @BindView(R2.id.reviewer_go_to_my_page)
    ViewGroup reviewerGoToMyPage;

    /**
     * Single receiver for every tap; each handler checks it for null, so taps before
     * setProfileClickListener do nothing beyond closing the tooltip.
     */
    private OnProfileClickListener listener;
    /**
     * Non-null exactly while the lounge tooltip is attached to parentLayout; the toggle handler
     * reads it to decide between opening and closing.
     */
    private ToolTipView tooltipView;
    /**
     * Tooltip text, either set through setLoungeIntroBubbleText or filled from
     * R.string.lounge_intro the first time the tooltip opens while it is still empty.
     */
    private String loungeIntroText;
    /**
     * Last value accepted by bindData, handed back by getReviewerProfile.
     */
    private ReviewerProfileVO profile;
    /**
     * Badge type strings already added to badgeContainer; the set is never cleared, so a type
     * shown in an earlier bind is skipped in later binds as well.
     */
    private final Set<String> badgeTypes = new HashSet<>();

    /**
     * True when ReviewCommon.isOwnReview accepts the bound member's id; bindData sets it before
     * bindProfile, because image, text and click setters all branch on it.
     */
    private boolean isMyProfile = false;

    public ReviewerNewProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating and binding in the constructor makes every bound field non-null before
        // bindData can run.
        initView();
    }

    /**
     * 리뷰 작성자의 뱃지뷰 생성
     * @param reviewerBadge 뱃지 정보
     */
    private ImageView createBadgeView(ReviewerBadgeVO reviewerBadge) {
        // A null badge still yields a bare ImageView with no size or image, and the caller adds it
        // to the container anyway.
        ImageView badgeView = new ImageView(getContext());

        if (reviewerBadge != null) {
            // Fixed 17dp height with wrapped width; adjustViewBounds lets the width follow the
            // badge image's aspect ratio.
            int badgeHeight = Dp.toPx(getContext(), 17);
            badgeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, badgeHeight));
            badgeView.setAdjustViewBounds(true);
            badgeView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageUtil.loadImage(getContext(), reviewerBadge.getBadgeImagePath(), badgeView);
            // Only the top-reviewer badge is tappable, matched by comparing the type string to the
            // enum constant's name; other types get no listener.
            if (ReviewerBadgeType.TOP_REVIEWER.name().equals(reviewerBadge.getReviewerBadgeType())) {
                badgeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTopReviewerBadgeClick();
                        }
                    }
                });
            }
        }

        return badgeView;
    }

    /**
     * True adds a new ToolTipView under parentLayout and false removes the current one; callers
     * avoid stacking two bubbles by passing tooltipView == null.
     */
    private void showLoungeIntro(boolean isShow) {
        if (isShow) {
            // Lazy default, so text given earlier through setLoungeIntroBubbleText takes
            // precedence.
            if (TextUtils.isEmpty(loungeIntroText)) {
                loungeIntroText = getResources().getString(R.string.lounge_intro);
            }

            int arrowMarginRight = 5;
            int popupMarginRight = 16;

            // The arrow position is the toggle's horizontal centre after WidgetUtil.pxToDp, minus
            // the 16 popup margin and 5 arrow margin; a centre of 300 gives 300 - 16 - 5 = 279.
            Rect rect = WidgetUtil.getViewRect(loungeIntroToggle);
            int right = (int) WidgetUtil.pxToDp(rect.centerX());
            right = right - popupMarginRight - arrowMarginRight; // add padding offset for tooltipview right margin

            tooltipView = new ToolTipView(getContext());
            // Tapping the bubble itself closes it.
            tooltipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoungeIntro(false);
                }
            });
            // The bubble is a child of parentLayout, which is why the hide branch removes it from
            // that same parent.
            parentLayout.addView(tooltipView);
            tooltipView.show(new ToolTipViewParams.Builder().text(loungeIntroText).arrowPosition(right).build(), loungeIntroToggle);
        } else {
            // Clearing the field marks the tooltip as hidden for the next toggle.
            parentLayout.removeView(tooltipView);
            tooltipView = null;
        }
    }

    /**
     * Null leaves the view untouched; every setter below reads isMyProfile, so this must only be
     * reached after bindData has set it.
     */
    private void bindProfile(final @Nullable ReviewerProfileVO reviewer) {
        if (reviewer == null) {
            return;
        }

        setProfileImage(reviewer);
        setReviewerBaseInfo(reviewer);
        // The profile becomes this view's tag, so code holding only the View can get it back.
        setTag(reviewer);
        setViewClickListener(reviewer);
        setBadgeLayout(reviewer);
        setReviewerGoToSetting(reviewer);

        // Only other reviewers' profiles get a 1dp bottom padding over a gray background; an own
        // profile leaves padding and background as they already are.
        if (!isMyProfile) {
            setPadding(0, 0, 0, Dp.toPx(getContext(), 1));
            setBackgroundResource(com.telvilia.mobile.commonui.R.color.gray_cccccc);
        }
    }

    private void setBadgeLayout(final @Nullable ReviewerProfileVO reviewer) {
        if (reviewer == null) {
            return;
        }

        // Keeps at most one view per badge type: the first badge listed for a type wins and later
        // ones with that type are skipped.
        for (ReviewerBadgeVO vo : reviewer.getReviewerBadges()) {
            if (badgeTypes.contains(vo.getReviewerBadgeType())) {
                continue;
            }
            badgeTypes.add(vo.getReviewerBadgeType());
            badgeContainer.addView(createBadgeView(vo));
        }
    }

    private void setHelpfulInfo(final @Nullable ReviewerProfileVO reviewer) {
        // A null reviewer counts as 0; the number is formatted by NumberUtil and the helpful label
        // is appended directly after it.
        String helpfulCount = NumberUtil.formatNumber(reviewer == null ? 0 : reviewer.getTotalTrueHelpfulCount())
                + getContext().getString(R.string.helpful);
        helpfulText.setText(helpfulCount);
    }

    private void setProfileImage(final @Nullable ReviewerProfileVO reviewer) {
        if (reviewer == null) {
            return;
        }
        String displayImage = reviewer.getDisplayImageThumbnailPath();
        // The default image is set before any check, so each early return, and an empty path,
        // leaves the placeholder instead of a previously bound photo.
        reviewerProfileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile);
        // 비공개 처리가 되어있는 경우 기본 프로필이미지 사용. 그러나 본인이 확인하려 할 경우에는 해당 이미지 사용
        if (!isMyProfile && reviewer.isDisplayImagePrivate()) {
            return;
        }

        // An empty thumbnail path keeps the default image, even for the owner.
        if (StringUtil.isNotEmpty(displayImage)) {
            if (!isMyProfile && reviewer.isDisplayImageBlinded()) { // 블라인드 처리가 되어 있는 경우 블라인드 이미지 사용
                reviewerProfileImage.setImageResource((com.telvilia.mobile.commonui.R.drawable.blind_profile));
                return;
            }
            // The default drawable doubles as the placeholder while the thumbnail loads.
            reviewerProfileImage.loadImageWithPlaceholder(displayImage, com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile);
        }
    }

    private void setReviewerBaseInfo(final @Nullable ReviewerProfileVO reviewer) {
        if (reviewer == null) {
            return;
        }

        // Fills the helpful count, the name and rank line, and the my-page link visibility, in
        // that order.
        setHelpfulInfo(reviewer);
        setReviewerInfoLayout(reviewer);
        setReviewerGoToMyPage(reviewer);
    }

    /**
     * 나의 리뷰 마이페이지 이동 버튼 visibility setting
     */
    private void setReviewerGoToMyPage(final @Nullable ReviewerProfileVO reviewer) {
        if(reviewer == null){
            return;
        }

        // Reads getMember().getId() directly, so the profile must carry a member; the viewer's own
        // profile hides the my-page link and others show it.
        if(ReviewCommon.isOwnReview(reviewer.getMember().getId())){
            reviewerGoToMyPage.setVisibility(GONE);
        } else {
            reviewerGoToMyPage.setVisibility(VISIBLE);
        }
    }

    /**
     * 나의 리뷰 설정페이지 이동 버튼 visibility setting
     */
    private void setReviewerGoToSetting(final @Nullable ReviewerProfileVO reviewer) {
        if(reviewer == null){
            return;
        }

        // For the own profile the settings button appears and the name opens settings too;
        // otherwise both are turned off, clearing a name listener left from an earlier bind.
        if(ReviewCommon.isOwnReview(reviewer.getMember().getId())){
            reviewerGoToMySetting.setVisibility(VISIBLE);
            reviewerName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onSettingClick();
                    }
                }
            });
        } else {
            reviewerGoToMySetting.setVisibility(GONE);
            reviewerName.setOnClickListener(null);
        }
    }

    private void setReviewerInfoLayout(final @Nullable ReviewerProfileVO reviewer) {
        if (reviewer == null) {
            return;
        }

        // An empty display name falls back to the member's email as is; otherwise
        // ReviewCommon.formatCustomerSir formats the display name.
        String reviewerNameStr = StringUtil.isEmpty(reviewer.getDisplayName()) ?
                reviewer.getMember().getEmail() : ReviewCommon.formatCustomerSir(getContext(), reviewer.getDisplayName());
        WidgetUtil.setTextToView(reviewerName, reviewerNameStr);


        // The owner sees rank and score, while others see how many reviews the reviewer has
        // written.
        if (isMyProfile) {
            // Non-positive values fall back: ranking 0 prints "-", and score 0 prints NumberUtil's
            // formatting of 0, so both zero gives "-" followed by rank_with_score filled with that
            // zero.
            String ranking = reviewer.getRanking() > 0 ? NumberUtil.formatNumber(reviewer.getRanking()) : "-";
            String score = reviewer.getRankingScore() > 0 ? NumberUtil.formatNumber(reviewer.getRankingScore()) : NumberUtil.formatNumber(0);
            // rank_with_score takes only the score as its format argument; the rank text is
            // prefixed outside the template.
            String rankingInfo = ranking + String.format(getResources().getString(R.string.rank_with_score), score);
            rankingText.setText(rankingInfo);
        } else {
            // Built as formatted count, count label, one space, then the write label.
            String reviewCountValue = NumberUtil.formatNumber(reviewer.getReviewCount()) + getContext().getString(R.string.count)
                    + " " + getContext().getString(R.string.write);
            rankingText.setText(reviewCountValue);
        }
    }

    /**
     * Listeners are re-installed on every bind; the image handler captures vo, so it always refers
     * to the profile of the latest bind.
     */
    private void setViewClickListener(final @Nullable ReviewerProfileVO vo) {
        reviewerGoToMyPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMyPageClick();
                }
            }
        });

        // The owner's tap reports onProfileImageClick with no data; another reviewer's tap passes
        // the original image path, and nothing is reported if vo is null.
        if (isMyProfile) {
            reviewerProfileImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the profile image and on the lounge link close any open tooltip
                    // before notifying the listener.
                    showLoungeIntro(false);
                    if (listener != null) {
                        listener.onProfileImageClick();
                    }
                }
            });
        } else {
            reviewerProfileImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoungeIntro(false);
                    if (listener != null && vo != null) {
                        listener.onProfileImageOriginalClick(vo.getDisplayImageOriginalPath());
                    }
                }
            });
        }

        goToCoupangLounge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoungeIntro(false);
                if (listener != null) {
                    listener.onLoungeClick();
                }
            }
        });

        // A null tooltipView means hidden, so a tap shows the bubble; otherwise the tap removes
        // it.
        loungeIntroToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle
                showLoungeIntro(tooltipView == null);
            }
        });

        // The settings button always reports onSettingClick, but it is only visible for the own
        // profile (see setReviewerGoToSetting).
        reviewerGoToMySetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onSettingClick();
                }
            }
        });
    }

    @Override
    public void initView() {
        LayoutInflater inflater= LayoutInflater.from(getContext());
        // attachToRoot true makes the layout children of this RelativeLayout and returns this
        // view, which is then the source for the field lookups.
        ButterKnife.bind(this, inflater.inflate(R.layout.reviewer_new_profile_view, this, true));
    }

    @Override
    public void bindData(Object data) {
        // Values of any other type are ignored and leave the view as it was.
        if (data instanceof ReviewerProfileVO) {
            profile = (ReviewerProfileVO)data;

            // With no member, isMyProfile keeps the value from the previous bind.
            if (profile.getMember() != null) {
                isMyProfile = ReviewCommon.isOwnReview(profile.getMember().getId());
            }

            bindProfile(profile);
        }
    }

    public ReviewerProfileVO getReviewerProfile() {
        return profile;
    }

    /**
     * Takes effect the next time the tooltip opens; the text is stored as a String, so it must not
     * be null.
     */
    public void setLoungeIntroBubbleText(CharSequence text) {
        loungeIntroText = text.toString();
    }

    /**
     * Tap callbacks; onSettingClick comes from the settings button and, on the own profile, from
     * the name as well.
     */
    public interface OnProfileClickListener {
        void onTopReviewerBadgeClick();
        void onMyPageClick();
        void onSettingClick();
        void onProfileImageClick();
        void onLoungeClick();
        void onProfileImageOriginalClick(String displayImageOriginalPath);
    }

    /**
     * Passing null stops all callbacks, since every handler checks for it.
     */
    public void setProfileClickListener(OnProfileClickListener listener) {
        this.listener = listener;
    }
}
