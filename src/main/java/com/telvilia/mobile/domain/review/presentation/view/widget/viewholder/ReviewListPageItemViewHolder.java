/*
 * Binds one review record into a reused list row. initViews looks up every child view once. Each
 * bind call then decides whether the review belongs to the current user and stores that in
 * myReview. Together with activityType, that flag drives the background, header, body, badges,
 * last divider and click wiring, in that order. SELLER_LIST strips the row down: no rating,
 * survey, attachments or vote controls. Every click goes to listListener only when it implements
 * OnReviewListItemClickListener.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMemberVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerBadgeVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerImage;
import com.telvilia.mobile.domain.review.data.file.ReviewVideoUploadTaskManager;
import com.telvilia.mobile.domain.review.presentation.view.widget.CircleImageView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ImageBlindTextView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewAttachedImageSlideView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSurveyAnswerTableLayout;
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.ReviewListListener;
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewerBadgeType;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Row holder for review lists and detail screens. The view fields below are filled by initViews,
 * and the bind helpers use them without null checks, so initViews must have run before bind.
 */
public class ReviewListPageItemViewHolder extends ReviewViewHolder {
    // profile layout
    ViewGroup profileLayout;
    CircleImageView profileImage;
    TextView userIdView;
    /**
     * Holds one ImageView per badge, reused by position across binds; see bindBadges.
     */
    ViewGroup badgeLayout;

    // review info layout
    ViewGroup reviewInfoLayout;
    RatingStarView ratingStar;
    /**
     * Shown only on the seller list, and only when the review carries feedback.
     */
    ViewGroup sellerFeedbackLayout;
    ImageView sellerFeedbackIcon;
    TextView sellerFeedbackText;
    TextView writtenDateView;

    // content layout
    ViewGroup contentLayout;
    TextView itemOptionNameView;
    /**
     * Container for the attachment strip. bindAttachments hides it on every bind before deciding
     * whether to show it.
     */
    ViewGroup imageSlideLayout;
    ReviewAttachedImageSlideView imageSlideView;
    /**
     * Notice shown only to the owner, when their own attachments are blinded.
     */
    ImageBlindTextView imageBlindTextView;

    // content body
    ViewGroup contentBody;
    /**
     * Blind notice line. When it shows for another user's review, the title and content views are
     * hidden.
     */
    TextView blindTitleView;
    TextView itemTitleView;
    TextView itemContentView;
    /**
     * Hidden on the seller list; elsewhere it is handed the survey answers on each bind.
     */
    ReviewSurveyAnswerTableLayout surveyTable;

    // etc layout
    ViewGroup etcLayout;
    /**
     * Edit link. bindHelpfulInfo makes it visible only when myReview is true, outside the seller
     * list.
     */
    TextView modifyReviewView;
    TextView reportReviewView;
    View usefulInfoDivider;
    ViewGroup usefulInfoLayout;
    TextView usefulInfoTitle;
    TextView usefulInfoText;
    /**
     * Wraps the helpful and unhelpful buttons. Their selected state mirrors the review's vote
     * flags after each bind.
     */
    ViewGroup helpfulLayout;
    Button helpfulButton;
    Button unhelpfulButton;
    // last
    View lastDivider;
    //State
    private boolean myReview = false;


    /**
     * Passes the row view to the superclass; no view lookup happens in this constructor.
     */
    ReviewListPageItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Stores the screen type that many bind branches switch on. It is read directly during bind,
     * so set it before binding.
     */
    @Override
    public void setActivityType(ReviewActivityType activityType) {
        this.activityType = activityType;
    }

    /**
     * Looks up every child view by id, then applies setup that doesn't depend on the review being
     * shown.
     */
    @Override
    public void initViews(View itemView) {
        profileLayout = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.reviewer_profile_layout);
        profileImage = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.reviewer_profile_image);
        userIdView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.user_id);
        badgeLayout = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.reviewer_badge_layout);

        reviewInfoLayout = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_info_layout);
        ratingStar = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.small_star_ratingbar);
        sellerFeedbackLayout = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.seller_feedback_layout);
        sellerFeedbackIcon = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.seller_feedback_icon);
        sellerFeedbackText = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.seller_feedback_text);
        writtenDateView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.written_date);

        contentLayout = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_layout);
        itemOptionNameView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.item_option_name);
        imageSlideLayout = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_image_slide_layout);
        imageSlideView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_image_slide);
        imageBlindTextView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.image_blind_text);

        contentBody = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_body);
        blindTitleView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.item_blind_title);
        itemTitleView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.item_title);
        itemContentView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.item_content);
        surveyTable = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_item_survey_table);

        etcLayout = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.etc_layout);
        modifyReviewView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.modify_review);
        reportReviewView = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.report_review);
        usefulInfoDivider = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_useful_info_divider);
        usefulInfoLayout = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_useful_info_layout);
        usefulInfoTitle = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_useful_info_title);
        usefulInfoText = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_useful_info);
        helpfulLayout = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_helpful_layout);
        helpfulButton = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_helpful);
        unhelpfulButton = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_unhelpful);

        lastDivider = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.last_divider);

        // The rating style and strip sizing are the same for every review, so they are set once
        // here rather than on each bind.
        ratingStar.setRatingType(RatingStarView.RatingType.RATING_16DP);

        // Converts 68dp to pixels using the row's display density; this single value is used as
        // both thumbnail width and height.
        imageSlideView.setImageWidthHeight(Dp.viewToPixels(itemView, 68));
        Drawable divider = getResources().getDrawable(R.drawable.common_shape_spacer_8);
        imageSlideView.setDivider(divider);
    }

    /**
     * Input that is not a ReviewContentVO is ignored. Ownership is settled first. With the V2
     * reviewer-click test on, the review's own flag is used. Otherwise the member id is compared
     * against the local user, but only when a member with a non-empty id exists.
     */
    @Override
    public void bind(Object object) {
        if (object instanceof ReviewContentVO) {
            ReviewContentVO vo = (ReviewContentVO) object;
            if (CommonABTest.isReviewerClickV2Enabled()) {
                myReview = vo.getMyReview();
            } else if (vo.getMember() != null) {
                String memberId = vo.getMember().getId();
                if (StringUtil.isNotEmpty(memberId)) {
                    myReview = ReviewCommon.isMyMemberId(memberId);
                }
            }

            // Every helper below reads myReview and activityType, so both must be current by this
            // point.
            updateBackground();
            bindTopInfo(vo);
            bindReviewBody(vo);
            bindBadges(vo.getReviewerBadges());
            updateLastDivider(activityType);
            bindClickListeners(vo);
        }
    }

    /**
     * Replaces the listener on every clickable view, so each lambda captures the review bound now
     * rather than one from an earlier use of this row.
     */
    private void bindClickListeners(ReviewContentVO vo) {
        bindReviewerClicks(vo);
        bindProductClick(vo);
        bindReportButton(vo);
        bindModifyButton(vo);
        bindHelpfulButtons(vo);
    }

    /**
     * A null type shows the divider and DETAIL hides it. Any other type leaves the divider's
     * current visibility unchanged.
     */
    private void updateLastDivider(ReviewActivityType activityType) {
        if (activityType == null) {
            lastDivider.setVisibility(View.VISIBLE);
        } else if (activityType == ReviewActivityType.DETAIL) {
            lastDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses badgeLayout's ImageView children by position and creates one only when a slot is
     * missing or isn't an ImageView. Example: a row that last showed 3 badges and now gets 1 hides
     * all three, then reuses and shows child 0. The child count stays 3.
     */
    private void bindBadges(List<ReviewerBadgeVO> reviewerBadges) {
        // Hidden first, so every early return leaves no badges from the previous review visible.
        badgeLayout.setVisibility(View.GONE);
        if (activityType == ReviewActivityType.MY_COUPANG) {
            return;
        }
        // Hides every existing slot; the loop below re-shows only as many slots as this review has
        // badges.
        for (int idx = 0; idx < badgeLayout.getChildCount(); idx++) {
            badgeLayout.getChildAt(idx).setVisibility(View.GONE);
        }

        if (CollectionUtil.isEmpty(reviewerBadges)) {
            return;
        }

        badgeLayout.setVisibility(View.VISIBLE);
        for (int idx = 0; idx < reviewerBadges.size(); idx++) {
            final ReviewerBadgeVO reviewerBadge = reviewerBadges.get(idx);

            ImageView badgeImageView;
            // getChildAt returns null past the last child, so that case falls to the else branch
            // and inserts a new view at index idx.
            View view = badgeLayout.getChildAt(idx);
            if (view instanceof ImageView) {
                badgeImageView = (ImageView) view;
            } else {
                // A fixed 17dp height with WRAP_CONTENT width and adjustViewBounds lets the width
                // follow the badge image's proportions.
                int badgeHeight = Dp.convertToPixels(getContext(), 17);
                badgeImageView = new ImageView(getContext());
                badgeImageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, badgeHeight));
                badgeImageView.setAdjustViewBounds(true);
                badgeImageView.setBackgroundColor(getResources().getColor(android.R.color.white));
                badgeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                badgeLayout.addView(badgeImageView, idx);
            }
            if (StringUtil.isNotEmpty(reviewerBadge.getBadgeImagePath())) {
                ImageLoader.getInstance().load(reviewerBadge.getBadgeImagePath()).thumbnailUrl(reviewerBadge.getBadgeImagePath()).dontTransform().into(badgeImageView);
            }

            badgeImageView.setVisibility(View.VISIBLE);

            // The badge type picks the click route. Vine reviewer badges call
            // onChallengerHelpClick, top reviewer badges call onRankIconClick, and any other type
            // clears a listener left over from a previous bind.
            if (StringUtil.isEmpty(reviewerBadge.getReviewerBadgeType())) {
                return;
            } else if (ReviewerBadgeType.VINE_REVIEWER.name().equals(reviewerBadge.getReviewerBadgeType())) {
                ClickHookDispatcher.setOnClickListener(badgeImageView, clickedView -> handleChallengerHelpClick(clickedView));
            } else if (ReviewerBadgeType.TOP_REVIEWER.name().equals(reviewerBadge.getReviewerBadgeType())) {
                ClickHookDispatcher.setOnClickListener(badgeImageView, clickedView -> handleRankIconClick(clickedView));
            } else {
                ClickHookDispatcher.setOnClickListener(badgeImageView, null);
            }
        }
    }

    private void bindModifyButton(ReviewContentVO vo) {
        ClickHookDispatcher.setOnClickListener(modifyReviewView,  view -> onModifyClicked(vo, view));
    }

    /**
     * Fetches the device user module once per bind and captures it in both lambdas, so the click
     * handlers can check login without another lookup.
     */
    private void bindHelpfulButtons(ReviewContentVO vo) {
        final DeviceUser deviceUser = (DeviceUser) ModuleManager.requireModule(CommonModule.DEVICE_USER);

        ClickHookDispatcher.setOnClickListener(helpfulButton, view -> onHelpfulClicked(deviceUser, vo, view));
        ClickHookDispatcher.setOnClickListener(unhelpfulButton, view -> onUnhelpfulClicked(deviceUser, vo, view));
    }

    private void bindProductClick(ReviewContentVO vo) {
        ClickHookDispatcher.setOnClickListener(itemOptionNameView, view -> handleProductClick(vo, view));
    }

    private void bindReportButton(ReviewContentVO vo) {
        ClickHookDispatcher.setOnClickListener(reportReviewView,  view -> handleReportClick(vo, view));
    }

    private void bindReviewerClicks(ReviewContentVO vo) {
        ClickHookDispatcher.setOnClickListener(userIdView,  view -> handleReviewerClick(vo, view));
        ClickHookDispatcher.setOnClickListener(profileImage,  view -> handleReviewerProfileClick(vo, view));
    }

    private void bindReviewBody(ReviewContentVO vo) {
        bindSurvey(vo.getReviewSurveyAnswers());
        bindTitleAndContent(vo);
        bindAttachments(vo);
        bindHelpfulInfo(vo);
    }

    /**
     * Unlike the other handlers, this one forwards the whole review object and the tapped view
     * instead of string ids.
     */
    private void handleProductClick(ReviewContentVO vo, View view) {
        if (listListener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listListener).onProductClick(vo, view);
        }
    }

    /**
     * Sends both the review id and the seller review id as strings; the listener chooses which one
     * applies.
     */
    private void handleReportClick(ReviewContentVO vo, View view) {
        if (listListener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listListener).onReportReviewClick(String.valueOf(vo.getReviewId()),
                String.valueOf(vo.getSellerReviewId()));
        }
    }

    /**
     * Tapping an already selected helpful button does nothing. For a logged-in user the buttons
     * flip locally right away, keeping helpful and unhelpful mutually exclusive. The listener is
     * called whether or not the user is logged in. The next bindHelpfulInfo overwrites this
     * selection from the review's flags.
     */
    private void onHelpfulClicked(DeviceUser deviceUser, ReviewContentVO vo, View view) {
        if (helpfulButton.isSelected()) {
            return;
        }

        if (deviceUser.isCoupangLogin()) {
            helpfulButton.setSelected(true);
            unhelpfulButton.setSelected(false);
        }

        if (listListener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listListener).onHelpfulButtonClick(String.valueOf(vo.getProductId()),
                String.valueOf(vo.getReviewId()), String.valueOf(vo.getSellerReviewId()));
        }
    }

    /**
     * Mirror of onHelpfulClicked for the unhelpful button: no-op when it is already selected,
     * local flip only when logged in, listener called either way.
     */
    private void onUnhelpfulClicked(DeviceUser deviceUser, ReviewContentVO vo, View view) {
        if (unhelpfulButton.isSelected()) {
            return;
        }

        if (deviceUser.isCoupangLogin()) {
            unhelpfulButton.setSelected(true);
            helpfulButton.setSelected(false);
        }

        if (listListener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listListener).onUnhelpfulButtonClick(String.valueOf(vo.getProductId()),
                String.valueOf(vo.getReviewId()), String.valueOf(vo.getSellerReviewId()));
        }
    }

    /**
     * Passes the product, vendor item, review and seller review ids, each converted with
     * String.valueOf.
     */
    private void onModifyClicked(ReviewContentVO vo, View view) {
        if (listListener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listListener).onModifyReviewClick(String.valueOf(vo.getProductId()),
                String.valueOf(vo.getVendorItemId()), String.valueOf(vo.getReviewId()), String.valueOf(vo.getSellerReviewId()));
        }
    }

    /**
     * Under the V2 test the listener gets the review's ownership flag plus the review and vendor
     * item ids; otherwise it gets the member's email and id. Both paths pass profileImage as the
     * view, and a missing member gives a null email and id.
     */
    private void handleReviewerClick(ReviewContentVO vo, View view) {
        if (listListener instanceof OnReviewListItemClickListener) {
            ReviewMemberVO member = vo.getMember();
            if (CommonABTest.isReviewerClickV2Enabled()) {
                ((OnReviewListItemClickListener) listListener).onReviewerClickV2(profileImage, member != null ? member.getEmail() : null, vo.getMyReview(), vo.getReviewId(), vo.getVendorItemId());
            } else {
                ((OnReviewListItemClickListener) listListener).onReviewerClick(profileImage, member != null ? member.getEmail() : null,
                        member != null ? member.getId() : null);
            }
        }
    }

    /**
     * Same dispatch as handleReviewerClick, wired to taps on the profile image rather than the
     * user name.
     */
    private void handleReviewerProfileClick(ReviewContentVO vo, View view) {
        if (listListener instanceof OnReviewListItemClickListener) {
            ReviewMemberVO member = vo.getMember();
            if (CommonABTest.isReviewerClickV2Enabled()) {
                ((OnReviewListItemClickListener) listListener).onReviewerClickV2(profileImage, member != null ? member.getEmail() : null, vo.getMyReview(), vo.getReviewId(), vo.getVendorItemId());
            } else {
                ((OnReviewListItemClickListener) listListener).onReviewerClick(profileImage, member != null ? member.getEmail() : null,
                        member != null ? member.getId() : null);
            }
        }
    }

    private void handleChallengerHelpClick(View view) {
        if (listListener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listListener).onChallengerHelpClick();
        }
    }

    private void handleRankIconClick(View view) {
        if (listListener instanceof OnReviewListItemClickListener) {
            ((OnReviewListItemClickListener) listListener).onRankIconClick();
        }
    }

    /**
     * Builds the footer: report link, edit link, received-helpful count and vote buttons. The
     * seller list returns early, showing only the report link and only on other users' reviews.
     * Elsewhere, the owner gets the edit link plus the count row when it is positive. Another
     * user's review gets report and vote controls only when it has content and isn't blinded.
     */
    private void bindHelpfulInfo(ReviewContentVO vo) {
        if (activityType == ReviewActivityType.SELLER_LIST) {
            if (myReview) {
                etcLayout.setVisibility(View.GONE);
            } else {
                etcLayout.setVisibility(View.VISIBLE);
                reportReviewView.setVisibility(View.VISIBLE);
            }
            usefulInfoDivider.setVisibility(View.GONE);
            usefulInfoLayout.setVisibility(View.GONE);
            helpfulLayout.setVisibility(View.GONE);
            return;
        }

        // expandTemplate puts the formatted count plus a trailing space into the resource's ^1
        // slot. getText keeps the resource's styling, which is why the result is set as SPANNABLE.
        if (vo.getHelpfulTrueCount() > 0) {
            String helpfulCount = NumberUtil.formatNumber(vo.getHelpfulTrueCount()) + " ";
            CharSequence html = TextUtils.expandTemplate(getContext().getText(com.telvilia.mobile.domain.review.R.string.review_received_helpful_count_text),
                helpfulCount);
            usefulInfoText.setText(html, TextView.BufferType.SPANNABLE);
            usefulInfoText.setVisibility(View.VISIBLE);
        } else {
            usefulInfoText.setVisibility(View.GONE);
        }

        // Owner: edit link shown, vote title and buttons gone. Anyone else: the reverse.
        WidgetUtil.setVisibleOrGone(modifyReviewView, myReview);
        WidgetUtil.setVisibleOrGone(usefulInfoTitle, !myReview);
        WidgetUtil.setVisibleOrGone(helpfulLayout, !myReview);

        // Owner: the count row and its divider appear only when at least one helpful vote exists,
        // and the report link is hidden.
        if (myReview) {
            WidgetUtil.setVisibleOrGone(usefulInfoDivider, vo.getHelpfulTrueCount() > 0);
            WidgetUtil.setVisibleOrGone(usefulInfoLayout, vo.getHelpfulTrueCount() > 0);

            etcLayout.setVisibility(View.VISIBLE);
            reportReviewView.setVisibility(View.GONE);
        } else {
            // Example: a review with only a title and photos has empty content, so the whole
            // footer is hidden, including the report link and vote buttons.
            if (StringUtil.isEmpty(vo.getContent()) || vo.isBlinded()) {
                etcLayout.setVisibility(View.GONE);
                reportReviewView.setVisibility(View.GONE);
                usefulInfoDivider.setVisibility(View.GONE);
                usefulInfoLayout.setVisibility(View.GONE);
                helpfulLayout.setVisibility(View.GONE);
            } else {
                etcLayout.setVisibility(View.VISIBLE);
                reportReviewView.setVisibility(View.VISIBLE);
                usefulInfoDivider.setVisibility(View.VISIBLE);
                usefulInfoLayout.setVisibility(View.VISIBLE);
                helpfulLayout.setVisibility(View.VISIBLE);
            }

            // Resets the change flag on the data object; no other code in this class reads it.
            if (vo.isHelpfulInfoChanged()) {
                vo.setIsHelpfulInfoChanged(false);
            }

            // Pushes the review's vote flags onto the buttons only when they differ. A selection
            // made in the click handlers holds until the next bind, then follows the record.
            if (helpfulButton.isSelected() != vo.isUserHelpfulExist()) {
                helpfulButton.setSelected(vo.isUserHelpfulExist());
            }

            if (unhelpfulButton.isSelected() != vo.isUserHelpfulFalseExist()) {
                unhelpfulButton.setSelected(vo.isUserHelpfulFalseExist());
            }
        }
    }

    /**
     * Shows the strip when there are visible images, any video attachment, or a video upload still
     * running for this review id. For another user's review, blinded images count as none. Any
     * exception while filling the strip is logged at debug level and hides the slide view.
     */
    private void bindAttachments(ReviewContentVO vo) {
        imageSlideLayout.setVisibility(View.GONE);
        imageBlindTextView.setVisibility(View.GONE);

        if (this.activityType == ReviewActivityType.SELLER_LIST) {
            return;
        }

        // Example: another user's review with 2 blinded images, no videos and no upload returns
        // here with the strip hidden. Add a single video attachment and it continues on.
        if (CollectionUtil.isEmpty(vo.getAttachments()) || (!myReview && vo.isAttachmentsBlinded())) {
            final boolean isUploading = ReviewVideoUploadTaskManager.getInstance().isUploading(String.valueOf(vo.getReviewId()));
            if (!CollectionUtil.isEmpty(vo.getVideoAttachments()) || isUploading) {
                // 이미지 리스트가 없거나 블라인드 이미지만 있어도
                // 비디오가 있거나, 현재 업로드 진행중인 비디오가 있다면 이미지 슬라이드 보여줌
            } else {
                return;
            }
        }

        try {
            imageSlideLayout.setVisibility(View.VISIBLE);

            ArrayList albumImages = buildAttachmentList(vo);

            // A positive seller review id takes priority; otherwise the plain review id is used.
            // With sellerReviewId 0 and reviewId 42, the strip gets 42.
            imageSlideView.setReviewId(vo.getSellerReviewId() > 0 ? vo.getSellerReviewId() : vo.getReviewId());
            imageSlideView.setAttachmentList(albumImages);
            // A new listener is created on each bind, so onVideoClick reports this bind's review
            // id. The video duration it receives is not forwarded.
            imageSlideView.setAttachedItemClickListener(new ReviewAttachedImageSlideView.OnAttachedItemClickListener() {
                @Override
                public void onImageClick(int selected, List<ReviewAttachmentInfoVO> imageList) {
                    if (listListener instanceof OnReviewListItemClickListener) {
                        ((OnReviewListItemClickListener) listListener).onAttachedImageClick(selected, imageList);
                    }
                }

                @Override
                public void onVideoClick(String videoFilePath, int videoDuration, boolean isUploadComplete) {
                    if (listListener instanceof OnReviewListItemClickListener) {
                        ((OnReviewListItemClickListener) listListener).onAttachedVideoClick(videoFilePath, isUploadComplete, String.valueOf(vo.getReviewId()));
                    }
                }
            });
            // 재사용된 holder의 스크롤 위치 초기화
            imageSlideView.scrollTo(0, 0);

            // The owner still sees their own blinded attachments, with the blind notice shown over
            // the strip.
            if (myReview && vo.isAttachmentsBlinded()) {
                imageBlindTextView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
            imageSlideView.setVisibility(View.GONE);
        }
    }

    /**
     * Entry order is fixed: an upload placeholder first, then videos, then images. Example: a
     * running upload, 1 video and 3 images give 5 entries, with the placeholder at index 0. Each
     * video attachment is stamped with this review's id before it is added.
     */
    private ArrayList buildAttachmentList(ReviewContentVO vo) {
        ArrayList videoAndImageList = new ArrayList<>();

        boolean isUploading = ReviewVideoUploadTaskManager.getInstance().isUploading(String.valueOf(vo.getReviewId()));
        if (isUploading) {
            // A bare video record whose only data is the UPLOADING status. It stands for a video
            // still being sent for this review id.
            ReviewVideoVO uploadingVideo = new ReviewVideoVO();
            uploadingVideo.setStatus(ReviewVideoVO.ReviewVideoStatus.UPLOADING);

            videoAndImageList.add(uploadingVideo);
        }
        if (CollectionUtil.isNotEmpty(vo.getVideoAttachments())) {
            for (ReviewVideoAttachmentInfoVO videoAttachment : ((List<ReviewVideoAttachmentInfoVO>) vo.getVideoAttachments())) {
                videoAttachment.setReviewId(vo.getReviewId());
                videoAndImageList.add(videoAttachment);
            }
        }

        videoAndImageList.addAll(vo.getAttachments());
        return videoAndImageList;
    }

    /**
     * Content and title are run through ReviewCommon's highlighter with their own highlight data,
     * and each view is shown only when its text is non-empty. The whole body is hidden only when
     * both are empty.
     */
    private void bindTitleAndContent(ReviewContentVO vo) {

        if (StringUtil.isEmpty(vo.getTitle()) && StringUtil.isEmpty(vo.getContent())) {
            contentBody.setVisibility(View.GONE);
        } else {
            contentBody.setVisibility(View.VISIBLE);

            String content = vo.getContent();
            String title = vo.getTitle();
            if (StringUtil.isNotEmpty(content)) {
                itemContentView.setText(ReviewCommon.getHighlightedText(getContext(), vo.getContentHighlighting(), content), TextView.BufferType.SPANNABLE);
            }
            if (StringUtil.isNotEmpty(title)) {
                itemTitleView.setText(ReviewCommon.getHighlightedText(getContext(), vo.getTitleHighlighting(), title), TextView.BufferType.SPANNABLE);
            }

            WidgetUtil.setVisibleOrGone(itemContentView, StringUtil.isNotEmpty(content));
            WidgetUtil.setVisibleOrGone(itemTitleView, StringUtil.isNotEmpty(title));
        }

        // A blinded review shows the notice, with "-" used when no blind reason name is given.
        // Readers other than the owner then lose the title and content, while the owner keeps
        // seeing them.
        if (vo.isBlinded()) {
            String blindText = StringUtil.isEmpty(vo.getBlindContentName()) ? "-" : vo.getBlindContentName();
            blindTitleView.setText(String.format(getString(com.telvilia.mobile.domain.review.R.string.review_blind_text_new), blindText));
            blindTitleView.setVisibility(View.VISIBLE);
            if (!myReview) {
                itemContentView.setVisibility(View.GONE);
                itemTitleView.setVisibility(View.GONE);
            }
        } else {
            blindTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden on the seller list. Otherwise the table gets the raw answer list along with the
     * holder's theme.
     */
    private void bindSurvey(List reviewSurveyAnswers) {
        if (activityType == ReviewActivityType.SELLER_LIST) {
            surveyTable.setVisibility(View.GONE);
        } else {
            surveyTable.setVisibility(View.VISIBLE);
            surveyTable.setSurveyAnswers(reviewSurveyAnswers, theme, false);
        }
    }

    /**
     * Fills the header: option name, reviewer name, avatar, then either seller feedback (seller
     * list) or the star rating (other screens), and finally the creation date formatted as
     * yyyy.MM.dd.
     */
    private void bindTopInfo(ReviewContentVO vo) {
        if (vo == null) {
            return;
        }
        WidgetUtil.setTextOrHide(itemOptionNameView, StringUtil.nullToEmpty(vo.getItemName()));

        // Prefers displayName, passed through ReviewCommon.getDisplayName, and falls back to
        // displayWriter when it is empty. For the owner, the name is then placed into the
        // user_display_name format string.
        String userId = StringUtil.isEmpty(vo.getDisplayName()) ? vo.getDisplayWriter() : ReviewCommon.getDisplayName(itemView.getContext(),
            vo.getDisplayName());
        WidgetUtil.setTextOrHide(userIdView, myReview ? String.format(getString(com.telvilia.mobile.domain.review.R.string.user_display_name), userId)
            : userId);

        bindReviewerImage(vo);

        // On the seller list the option name is plain gray text without a ripple. The product
        // click listener set in bindProductClick stays attached either way.
        if (activityType == ReviewActivityType.SELLER_LIST) {
            itemOptionNameView.setBackgroundColor(Color.TRANSPARENT);
            itemOptionNameView.setTextColor(ContextCompat.getColor(getContext(), com.telvilia.mobile.design.R.color.secondary_gray_text_01));
            ratingStar.setVisibility(View.GONE);

            // The feedback icon appears only when a badge image URL exists; the answer text goes
            // through setTextOrHide.
            if (vo.getFeedback() != null) {
                sellerFeedbackLayout.setVisibility(View.VISIBLE);

                if (StringUtil.isNotEmpty(vo.getFeedback().getBadgeImageUrl())) {
                    ImageLoader.getInstance().load(vo.getFeedback().getBadgeImageUrl()).into(sellerFeedbackIcon);
                    sellerFeedbackIcon.setVisibility(View.VISIBLE);
                } else {
                    sellerFeedbackIcon.setVisibility(View.GONE);
                }

                WidgetUtil.setTextOrHide(sellerFeedbackText, vo.getFeedback().getAnswer());
            } else {
                sellerFeedbackLayout.setVisibility(View.GONE);
            }
        } else {
            // Resolves the theme's selectableItemBackground attribute to a resource id. Passing
            // true follows attribute references, so resourceId can go straight to
            // setBackgroundResource.
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = getContext().getTheme();
            theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);

            itemOptionNameView.setBackgroundResource(typedValue.resourceId);
            itemOptionNameView.setTextColor(ContextCompat.getColor(getContext(), com.telvilia.mobile.design.R.color.primary_blue_01));
            sellerFeedbackLayout.setVisibility(View.GONE);
            ratingStar.setRating(vo.getRating());
            ratingStar.refresh();
            ratingStar.setVisibility(View.VISIBLE);

        }

        WidgetUtil.setTextOrHide(writtenDateView, DateUtil.formatDate("yyyy.MM.dd",vo.getCreatedAt()));

    }

    /**
     * Starts from the default avatar, so a reused row never keeps the previous reviewer's photo.
     * The owner sees their photo whenever a thumbnail path exists. For other readers, a private
     * photo keeps the default and a blinded one shows the blind placeholder.
     */
    private void bindReviewerImage(ReviewContentVO vo) {
        profileImage.setImageResource(R.drawable.empty_pimg_profile);
        ReviewerImage reviewerImage = vo.getReviewerDisplayImage();
        if (reviewerImage == null) {
            return;
        }

        String displayImg = reviewerImage.getDisplayImageThumbnailPath();
        if (StringUtil.isEmpty(displayImg) || (this.myReview == false && reviewerImage.isDisplayImagePrivate())) {
            // no image to show
        } else if (StringUtil.isNotEmpty(displayImg)) {
            if (this.myReview == false && reviewerImage.isDisplayImageBlinded()) {
                profileImage.setImageResource(R.drawable.blind_profile);
            } else {
                // The default avatar id is passed along with the path to loadImage.
                profileImage.loadImage(displayImg, R.drawable.empty_pimg_profile);
            }
        }
    }

    /**
     * Tints the owner's review only on LIST, SELLER_LIST and PRODUCT_LIST. Every other case,
     * including the owner's review on other screens, gets white.
     */
    private void updateBackground() {
        if (isListType() && myReview) {
            itemView.setBackgroundColor(getResources().getColor(com.telvilia.mobile.domain.review.R.color.review_rating_selector_selected_option_bg));
        } else {
            itemView.setBackgroundColor(getResources().getColor(android.R.color.white));
        }
    }

    private boolean isListType() {
        return activityType == ReviewActivityType.LIST || activityType == ReviewActivityType.SELLER_LIST
            || activityType == ReviewActivityType.PRODUCT_LIST;
    }

    /**
     * Row events a host must implement to receive clicks. Every handler in this class checks
     * listListener against this type, so a host that implements only ReviewListListener receives
     * none of them.
     */
    public interface OnReviewListItemClickListener extends ReviewListListener {
        void onHelpfulButtonClick(String productId, String reviewId, String sellerReviewId);

        void onUnhelpfulButtonClick(String productId, String reviewId, String sellerReviewId);

        void onModifyReviewClick(String productId, String vendorItemId, String reviewId, String sellerReviewId);

        void onProductClick(ReviewContentVO itemReview, @NonNull View view);

        void onChallengerHelpClick();

        void onRankIconClick();

        void onReportReviewClick(String reviewId, String sellerReviewId);

        void onAttachedImageClick(int position, List<ReviewAttachmentInfoVO> reviewAttachmentInfoVOs);

        /**
         * isUploaded comes from the slide view. For the in-progress placeholder built in
         * buildAttachmentList, the file path may not refer to a finished video.
         */
        void onAttachedVideoClick(String filePath, boolean isUploaded, String reviewId);

        void onReviewerClick(View image, String email, String userId);

        /**
         * Used only under the V2 reviewer-click test. isUser receives the review's own ownership
         * flag rather than a local member id comparison.
         */
        void onReviewerClickV2(@Nullable View image, @Nullable String email, boolean isUser, @Nullable Long reviewId, @Nullable Long vendorItemId);
    }
}
