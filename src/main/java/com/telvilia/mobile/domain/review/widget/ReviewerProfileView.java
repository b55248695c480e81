/*
 * Renders a reviewer's profile header: image, name, ranking or review count, helpful count,
 * badges, and links to my page, settings and lounge. Every tap is forwarded to an
 * OnProfileClickListener. Both constructors inflate the layout and cache child views through
 * initViews. bind then works out whether the profile is the viewer's own and runs bindProfile,
 * whose helpers choose different content by that flag. A lounge tooltip is created on demand and
 * kept in toolTip, and whether toolTip is null tells the toggle whether to show or hide it.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.tooltip.ToolTipView;
import com.telvilia.mobile.design.tooltip.ToolTipViewParams;
import com.telvilia.mobile.domain.review.R;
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

/**
 * 작성자 정보를 그리는 View
 */
public class ReviewerProfileView extends LinearLayout implements BaseView {

    /**
     * Callbacks for the header's tappable areas, each invoked only while a listener is set;
     * onProfileImageClick receives the original-size image path and is used only for a profile
     * that is not the viewer's own.
     */
    public interface OnProfileClickListener{
        void onMyPageClick();
        void onSettingClick();
        void onOwnProfileImageClick();
        void onProfileImageClick(String originalImagePath);
        void onLoungeClick();
        void onTopReviewerBadgeClick();
    }
    private OnProfileClickListener profileClickListener;

    private TextView reviewerIdText;
    private TextView rankingText;
    private TextView helpfulNumberText;
    private CircleImageView profileImage;
    private TextView goToSettingText;
    private ViewGroup goToSettingLayout;
    private ViewGroup goToMyPageLayout;
    private TextView goToLoungeText;
    private ViewGroup goToLoungeLayout;
    private LinearLayout badgeLayout;
    private LinearLayout rankingLayout;
    private TextView rankingScoreText;
    private TextView reviewCountText;
    private LinearLayout reviewCountLayout;
    private ImageView loungeIntroToggle;
    private ViewGroup profileLayout;

    /**
     * Tooltip text; when it is empty at show time, the lounge_intro string resource is used
     * instead.
     */
    private String loungeIntroBubbleText;
    /**
     * Non-null only while the tooltip is attached to profileLayout; the toggle icon uses this to
     * decide between showing and hiding.
     */
    private ToolTipView toolTip;
    private ReviewerProfileVO profile;
    /**
     * Badge type names already drawn into badgeLayout; it is never cleared, so a later bind adds
     * images only for types not seen before.
     */
    private final Set<String> badgeTypes = new HashSet<String>();
    /**
     * Set by bind from the member id; it keeps its previous value when the bound profile has no
     * member, and every helper run by bindProfile reads it.
     */
    private boolean isOwnProfile = false;

    public ReviewerProfileView(Context context) {
        super(context);
        initViews();
    }

    /**
     * 작성자 뱃지 정보로 이미지를 생성 후 리턴
     */
    private ImageView createBadgeImage(ReviewerBadgeVO badgeVO){
        // With a null badge, an empty ImageView with no layout params and no image is still
        // returned, so the caller always has a view to add.
        ImageView imageView = new ImageView(getContext());

        if(badgeVO != null){
            // Fixed 17dp height with WRAP_CONTENT width and adjustViewBounds, so each badge's
            // width follows its image's aspect ratio.
            int badgeImageHeight = Dp.toPx(getContext(), 17);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, badgeImageHeight);
            imageView.setLayoutParams(params);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            ImageUtil.loadImage(getContext(), badgeVO.getBadgeImagePath(), imageView);

            // TOP 리뷰어 뱃지는 별도로 클릭 리스너를 적용
            if(ReviewerBadgeType.TOP_REVIEWER.name().equals(badgeVO.getReviewerBadgeType())){
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(profileClickListener != null){
                            profileClickListener.onTopReviewerBadgeClick();
                        }
                    }
                });
            }
        }
        return imageView;
    }

    /**
     * 라운지 소개 팝업 보이고 숨기기 처리
     */
    private void toggleLoungeIntro(boolean show) {
        // Showing always creates a new ToolTipView; the only caller passing true does so when
        // toolTip is null, so tooltips are not stacked.
        if (show) {
            if(TextUtils.isEmpty(loungeIntroBubbleText)) {
                loungeIntroBubbleText = getResources().getString(R.string.lounge_intro);
            }
            float arrowPosition = WidgetUtil.getRectOnScreen(loungeIntroToggle).centerX();
            // The toggle's horizontal centre on screen is converted with WidgetUtil.toDp,
            // truncated to int and reduced by 16. For example, a toDp result of 100.6 gives 100 -
            // 16 = 84.
            int arrowLeftMargin = (int) WidgetUtil.toDp(arrowPosition) - 16;

            toolTip = new ToolTipView(getContext());
            toolTip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleLoungeIntro(false);
                }
            });
            // The tooltip must be a child of profileLayout before show is called, and the hide
            // branch removes it from that same parent.
            profileLayout.addView(toolTip);

            toolTip.show(
                    new ToolTipViewParams.Builder()
                            .message(loungeIntroBubbleText)
                            .arrowMargin(arrowLeftMargin)
                            .build(), loungeIntroToggle);

        } else {
            // Clearing toolTip is what lets the next toggle tap show the tooltip again.
            profileLayout.removeView(toolTip);
            toolTip = null;
        }
    }


    /**
     * isOwnProfile must already be set here, since the image, info, listener and padding choices
     * all branch on it; a null profile leaves every child untouched.
     */
    private void bindProfile(final ReviewerProfileVO profile){
        if(profile == null){
            return;
        }

        setProfileImage(profile);
        setReviewerBaseInfo(profile);
        // The profile is also kept as the view tag, so code holding only this View can read it
        // back.
        setTag(profile);
        setViewClickListener(profile);
        setBadgeLayout(profile);
        setReviewerGoToSetting(profile);

        // A profile that is not the viewer's own gets a 1dp bottom padding over a gray background;
        // an own profile leaves padding and background as they were.
        if (isOwnProfile == false) {
            setPadding(0, 0, 0, Dp.toPx(getContext(), 1));
            setBackgroundResource(com.telvilia.mobile.commonui.R.color.gray_cccccc);
        }
    }

    /**
     * 작성자 뱃지 정보를 셋팅
     */
    private void setBadgeLayout(ReviewerProfileVO profile){
        if(profile == null){
            return;
        }

        // getReviewerBadges must not return null here. Duplicate types within one list also
        // collapse to the first badge of that type.
        for(ReviewerBadgeVO item : profile.getReviewerBadges()){
            if(!badgeTypes.contains(item.getReviewerBadgeType())){
                badgeTypes.add(item.getReviewerBadgeType());
                badgeLayout.addView(createBadgeImage(item));
            }
        }
    }

    /**
     * 작성자 유용해요 정보 셋팅
     */
    private void setHelpfulInfo(ReviewerProfileVO profile){
        if(helpfulNumberText != null){
            // A null profile shows the formatted value of 0.
            helpfulNumberText.setText(NumberUtil.format(profile == null ? 0 : profile.getTotalTrueHelpfulCount()));
        }
    }

    private void setProfileImage(ReviewerProfileVO profile){
        if(profile == null){
            return;
        }

        // Checks run in this order. A private image on someone else's profile shows the empty
        // placeholder before the URL is even checked. An empty URL shows the same placeholder. A
        // blinded image on someone else's profile shows the blind image. Otherwise the thumbnail
        // loads, with the placeholder shown meanwhile. The viewer's own profile skips both the
        // private and blinded checks.
        String imageThunbnailUrl = profile.getDisplayImageThumbnailPath();

        if(isOwnProfile == false && profile.isDisplayImagePrivate() == true ){
            profileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile);
            return;
        }
        if (StringUtil.isNotEmpty(imageThunbnailUrl)) {
            if (isOwnProfile == false && profile.isDisplayImageBlinded() == true ){
                profileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.blind_profile);
                return;
            }
            profileImage.loadImageWithPlaceholder(imageThunbnailUrl, com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile);
        } else {
            profileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile);
        }
    }

    private void setReviewerBaseInfo(ReviewerProfileVO profile){
        if(profile == null){
            return;
        }
        setHelpfulInfo(profile);
        setReviewerInfoLayout(profile);
        setReviewerGoToMyPage(profile);
    }

    /**
     * Precondition: getMember() must be non-null. The my-page link is hidden on the viewer's own
     * profile and shown on others, the reverse of the settings link.
     */
    private void setReviewerGoToMyPage(ReviewerProfileVO reviewerProfile){
        if(reviewerProfile == null){
            return;
        }
        if(ReviewCommon.isOwnReview(reviewerProfile.getMember().getId())) {
            goToMyPageLayout.setVisibility(GONE);
        } else {
            goToMyPageLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the settings link only on the viewer's own profile, using the same member-id check as
     * setReviewerGoToMyPage.
     */
    private void setReviewerGoToSetting(ReviewerProfileVO reviewerProfile){
        if(reviewerProfile == null){
            return;
        }
        if(ReviewCommon.isOwnReview(reviewerProfile.getMember().getId())) {
            goToSettingLayout.setVisibility(VISIBLE);
        } else {
            goToSettingLayout.setVisibility(GONE);
        }
    }

    private void setReviewerInfoLayout(ReviewerProfileVO reviewerProfile){
        if(reviewerProfile == null){
            return;
        }

        // 랭킹 View
        String reviewerName = StringUtil.isEmpty(reviewerProfile.getDisplayName()) ? reviewerProfile.getMember().getEmail() : ReviewCommon.formatCustomerSir(getContext(), reviewerProfile.getDisplayName());
        // The name shown falls back to the member email when the display name is empty; otherwise
        // it is the display name passed through formatCustomerSir.
        WidgetUtil.setText(reviewerIdText, reviewerName);
        // An own profile shows the ranking block and hides the review count; any other profile
        // shows the reverse.
        WidgetUtil.setVisible(rankingLayout, isOwnProfile);
        WidgetUtil.setVisible(reviewCountLayout, !isOwnProfile);

        if (isOwnProfile) {
            // A non-positive ranking shows "-", while a non-positive score shows formatted 0. For
            // example, rank 0 and score -3 give "-" and rank_with_score built around format(0).
            String ranking = reviewerProfile.getRanking() > 0 ? NumberUtil.format(reviewerProfile.getRanking()) : "-";
            rankingText.setText(ranking);

            String rankingScore = reviewerProfile.getRankingScore() > 0 ? NumberUtil.format(reviewerProfile.getRankingScore()) : NumberUtil.format(0);
            rankingScoreText.setText(String.format(getResources().getString(R.string.rank_with_score), rankingScore));
        } else {
            reviewCountText.setText(NumberUtil.format(reviewerProfile.getReviewCount()));
        }

    }

    /**
     * Listeners are replaced on each bind, so they refer to the latest profile. Taps on the
     * profile image and the lounge link close an open tooltip first, and the toggle icon flips it.
     */
    private void setViewClickListener(final ReviewerProfileVO reviewerProfile){
        goToMyPageLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (profileClickListener != null) {
                    profileClickListener.onMyPageClick();
                }
            }
        });

        if (isOwnProfile) {
            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleLoungeIntro(false);
                    if (profileClickListener != null) {
                        profileClickListener.onOwnProfileImageClick();
                    }
                }
            });
        } else {
            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleLoungeIntro(false);
                    if (profileClickListener != null && reviewerProfile != null) {
                        profileClickListener.onProfileImageClick(reviewerProfile.getDisplayImageOriginalPath());
                    }
                }
            });
        }

        goToLoungeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLoungeIntro(false);

                if (profileClickListener != null) {
                    profileClickListener.onLoungeClick();
                }
            }
        });

        loungeIntroToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toolTip == null means the tooltip is hidden, so this tap shows it; otherwise the
                // tap hides it.
                toggleLoungeIntro(toolTip == null);
            }
        });

        goToSettingLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profileClickListener != null) {
                    profileClickListener.onSettingClick();
                }
            }
        });
    }

    public ReviewerProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /* (non-Javadoc)
     * @see com.telvilia.mobile.domain.review.common.view.widget.BaseView#bind(java.lang.Object)
     */
    @Override
    public void bind(Object data) {
        // Data of any other type, including null, is ignored and the view keeps its previous
        // content.
        if(data instanceof ReviewerProfileVO){

            profile = (ReviewerProfileVO) data;

            if(profile.getMember() != null){
                isOwnProfile = ReviewCommon.isOwnReview(profile.getMember().getId());
            }

            bindProfile(profile);
        }
    }

    public ReviewerProfileVO getReviewerProfile(){
        return profile;
    }

    /* (non-Javadoc)
     * @see com.telvilia.mobile.domain.review.common.view.widget.BaseView#initViews()
     */
    @Override
    public void initViews() {
        // Inflated with attachToRoot true, so the layout becomes a child of this LinearLayout and
        // the lookups below search that subtree; both constructors call this before any bind.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.reviewer_profile_view, this, true);
        reviewerIdText = (TextView) view.findViewById(R.id.reviewer_id);
        rankingText = (TextView) view.findViewById(R.id.ranking);
        helpfulNumberText = (TextView) view.findViewById(R.id.helpful_number_text);
        goToMyPageLayout = (LinearLayout) view.findViewById(R.id.reviewer_go_to_my_page);
        profileImage = (CircleImageView) view.findViewById(R.id.reviewer_profile_image);
        rankingLayout = (LinearLayout) view.findViewById(R.id.ranking_layout);
        rankingScoreText = (TextView) view.findViewById(R.id.ranking_score);
        goToLoungeLayout = (LinearLayout) view.findViewById(R.id.go_to_lounge_layout);
        goToLoungeText = (TextView) view.findViewById(R.id.go_to_lounge);
        badgeLayout = (LinearLayout) view.findViewById(R.id.badge_layout);
        loungeIntroToggle = (ImageView) view.findViewById(R.id.lounge_intro_toggle);
        goToSettingLayout = (LinearLayout) view.findViewById(R.id.reviewer_go_to_setting);
        goToSettingText = (TextView) view.findViewById(R.id.reviewer_go_to_setting_txt);
        reviewCountLayout = (LinearLayout) view.findViewById(R.id.review_count_layout);
        reviewCountText = (TextView) view.findViewById(R.id.review_count_text);
        profileLayout = (ViewGroup) view.findViewById(R.id.layout_reviewer_profile);
    }

    /**
     * goToLoungeText is set in initViews, so this may be called right after construction.
     */
    public void setGoToCoupangLoungeText(CharSequence text) {
        goToLoungeText.setText(text);
    }

    public void setLoungeIntroBubbleText(CharSequence text) {
        // text must be non-null; the stored value is used the next time the tooltip is shown.
        loungeIntroBubbleText = text.toString();
    }

    public void setProfileClickListener(OnProfileClickListener listener){
        this.profileClickListener = listener;
    }

    public void setSettingText(CharSequence text){
        this.goToSettingText.setText(text);
    }
}
