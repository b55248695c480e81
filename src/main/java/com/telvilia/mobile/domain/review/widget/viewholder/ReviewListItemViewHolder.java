/*
 * Binds one review (a ReviewContentVO) into a reused list row and turns taps on that row into
 * calls on an OnReviewListItemClickListener. bindViews must run first: it looks up and configures
 * the child views that every bind step uses. setActivityType and setClickListener then supply the
 * screen type and the callback, and bindData sets isMyReview and runs the bind and apply steps in
 * a fixed order. Nearly every step reads the shared isMyReview flag and the activityType field,
 * and many reset their views to a default first because the holder is reused across reviews. Click
 * handlers capture the review bound at that moment and pass its ids to the listener as strings.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.TagUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.ReviewVideoUploadTaskManager;
import com.telvilia.mobile.domain.review.ReviewerBadgeType;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentInfoTextVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSectionType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewTagsVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerBadgeVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewerImage;
import com.telvilia.mobile.domain.review.common.model.dto.UnifiedReviewBackgroundVO;
import com.telvilia.mobile.domain.review.common.model.dto.UnifiedReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.UnifiedReviewSurveyAnswerVO;
import com.telvilia.mobile.domain.review.common.model.dto.UnifiedReviewType;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;
import com.telvilia.mobile.domain.review.common.view.widget.CircleImageView;
import com.telvilia.mobile.domain.review.widget.ImageBlindTextView;
import com.telvilia.mobile.domain.review.widget.ReviewAttachedImageSlideView;
import com.telvilia.mobile.domain.review.widget.ReviewSurveyAnswerTableLayout;
import com.telvilia.mobile.domain.review.widget.SizeReviewGridLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class ReviewListItemViewHolder extends ReviewViewHolder {
    /**
     * All view fields below are assigned only in bindViews, and the bind methods read them without
     * null checks, so bindData must not run before bindViews.
     */
    private ReviewAttachedImageSlideView imageSlideView;
    private ViewGroup contentBody;
    private ViewGroup badgeLayout;
    private TextView blindTitle;
    private TextView userId;
    private TextView writtenDate;
    private @NonNull Tag repurchaseTag;
    private TextView itemOptionName;
    private TextView itemOptionNameTitle;
    private TextView contentText;
    private TextView usefulInfo;
    private CircleImageView profileImage;
    private Button helpfulButton;
    private Button unhelpfulButton;
    private TextView reportButton;
    private TextView editButton;
    private ViewGroup ratingStarLayout;
    private RatingStarView starRating;
    private ViewGroup helpfulLayout;
    private View lastDivider;
    private ViewGroup productLayout;
    private ImageView productImage;
    private ViewGroup imageSlideLayout;
    private ImageBlindTextView imageBlindText;
    private @NonNull Tag titleRepurchaseTag;
    private TextView titleText;
    private FlexboxLayout productSizeReviewLayout;
    private SizeReviewGridLayout sizeReviewGrid;
    private @NonNull MessageBox blindReasonBox;
    private ReviewSurveyAnswerTableLayout surveyAnswerTable;
    /**
     * These three views may be missing from the inflated layout; findViewById then leaves them
     * null and bindAdditionalInfo does nothing.
     */
    private @Nullable LinearLayout additionalInfoLayout;
    private @Nullable TextView additionalInfoText;
    private @Nullable ImageView additionalInfoIcon;

    /**
     * Target of every user action in this row; each handler checks it for null, so with no
     * listener a tap changes at most the local helpful/unhelpful selection.
     */
    private OnReviewListItemClickListener clickListener;

    /**
     * True when the bound review's member id is the current member; set at the start of bindData
     * because the later steps use it to decide between the owner's view and other readers' view.
     */
    private boolean isMyReview = false;

    /**
     * 리뷰 item의 iteraction을 처리하기 위한 각 callback의 prototype
     */
    public interface OnReviewListItemClickListener {

        /**
         * Called with the product id, review id and seller review id, each converted with
         * String.valueOf, so a numeric id of 0 arrives as the text "0".
         */
        void onHelpfulVote(String productId, String productReviewId, String vendorItemReviewId);

        void onUnhelpfulVote(String productId, String productReviewId, String vendorItemReviewId);

        /**
         * Despite the name, the holder calls this only for taps on productLayout and
         * itemOptionName, passing the whole review and the tapped view.
         */
        void onAttachmentClick(ReviewContentVO reviewContentVO, @NonNull View v);

        void onEditReview(String productId, String vendorItemId, String productReviewId, String vendorItemReviewId);

        void onReportReview(String productReviewId, String vendorItemReviewId);

        /**
         * The holder always passes profileImage as the clicked view, the member's email, and the
         * member's id in the displayWriter position.
         */
        void onProfileClicked(View clickedView, String userEmail, String displayWriter);

        /**
         * Forwarded from the image slide's video tap, with the slide's uploading flag and the
         * review id as text.
         */
        void onAttachedImageClick(String url, boolean isVideo, String reviewId);

        /**
         * Forwarded unchanged from the image slide's image tap.
         */
        void onAttachedItemClick(int position, List<ReviewAttachmentInfoVO> attachmentList);

        void onVineReviewerClick();

        void onTopReviewerClick();

        /**
         * Receives the popup message of the additional-info block; the list may be null.
         */
        void onPopupMessageShow(@Nullable List<TextAttributeVO> message);
    }

    /**
     * Package-private, so only code in this package can create holders; bindViews must still be
     * called afterwards.
     */
    ReviewListItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * viewholder의 listener 지정
     */
    public void setClickListener(OnReviewListItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 리뷰 화면에 사용될 view를 등록
     */
    @Override
    public void bindViews(View convertView) {
        // Several lookups are cast to a concrete layout class and stored as ViewGroup; a layout
        // that changes those view types would throw ClassCastException here.
        contentBody = (LinearLayout) convertView.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_body);
        badgeLayout = (LinearLayout) convertView.findViewById(com.telvilia.mobile.domain.review.R.id.reviewer_badge_layout);
        blindTitle = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.item_blind_title);
        userId = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.user_id);
        writtenDate = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.written_date);
        repurchaseTag = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.repurchase_tag);
        itemOptionName = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.item_option_name);
        itemOptionNameTitle = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.item_option_name_title);
        contentText = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.item_content);
        profileImage = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.reviewer_profile_image);
        helpfulLayout = (LinearLayout) convertView.findViewById(com.telvilia.mobile.domain.review.R.id.review_helpful_layout);
        usefulInfo = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.review_useful_info);
        helpfulButton = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.review_helpful);
        unhelpfulButton = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.review_unhelpful);
        productLayout = (LinearLayout) convertView.findViewById(com.telvilia.mobile.domain.review.R.id.product_layout);
        productImage = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.review_product_image);
        imageBlindText = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.image_blind_text);
        titleRepurchaseTag = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.title_repurchase_tag);
        titleText = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.item_title);
        ratingStarLayout = (RelativeLayout) convertView.findViewById(com.telvilia.mobile.domain.review.R.id.rating_star_layout);
        starRating = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.small_star_ratingbar);
        // The rating type is set once per holder; bindItemInfo only updates the value and
        // refreshes.
        starRating.setRatingType(RatingStarView.RatingType.REVIEW_LIST_ITEM);
        reportButton = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.report_review);
        imageSlideLayout = (RelativeLayout) convertView.findViewById(com.telvilia.mobile.domain.review.R.id.review_image_slide_layout);
        lastDivider = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.last_divider);
        editButton = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.edit_review);
        surveyAnswerTable = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.review_item_survey_table);
        blindReasonBox = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.item_blind_reason);
        productSizeReviewLayout = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.product_size_review_layout);
        sizeReviewGrid = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.product_size_review_grid_layout);
        additionalInfoLayout = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.review_additional_info_layout);
        additionalInfoText = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.review_additional_info_text);
        additionalInfoIcon = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.review_additional_info_icon);

        // An 8dp horizontal inset for the attachment slide, converted to pixels for this view's
        // display.
        int imagePadding = Dp.toPxForView(convertView, 8);

        imageSlideView = convertView.findViewById(com.telvilia.mobile.domain.review.R.id.review_image_slide);
        // Attachment thumbnails are square, 70dp on each side.
        imageSlideView.setImageWidthHeight(Dp.toPxForView(convertView, 70));
        imageSlideView.setPadding(imagePadding, 0, imagePadding, 0);

        // share element option
        profileImage.setTransitionName("profileImage");
        // Fixed shared-element names; onUserIdClick and onProfileImageClick pass profileImage to
        // the listener so it can act as the shared element.
        productImage.setTransitionName("productImage");
    }

    /**
     * 리뷰 화면 유형 설정
     */
    @Override
    public void setActivityType(ReviewActivityType activityType) {
        // Stored for the next bindData; changing it has no visible effect until the row is bound
        // again.
        this.activityType = activityType;
    }

    /**
     * 리뷰 아이템이 렌더링될 때 값을 binding한다.
     */
    @Override
    public void bindData(Object object) {
        // Objects of any other type are ignored and leave the row as it was.
        if (object instanceof ReviewContentVO) {
            final ReviewContentVO reviewContentVO = (ReviewContentVO) object;

            // getMember() is dereferenced without a check, so a review without a member object
            // throws here.
            final String userId = reviewContentVO.getMember().getId();

            if (StringUtil.isNotEmpty(userId)) {
                // Computed before every later step, because the background, profile image, survey,
                // content, attachments, helpful area and edit button all depend on it.
                isMyReview = ReviewCommon.isCurrentMember(userId);
            }

            // 자신이 작성한 글인 경우 배경색상 변경
            applyItemBackground();
            // 아이템 정보(옵션 등)를 바인딩
            bindItemInfo(reviewContentVO);
            // 리뷰 정보(별 등)를 바인딩
            bindReview(reviewContentVO);
            // 리뷰어 배지 바인딩
            bindBadges(reviewContentVO.getReviewerBadges());
            // 리뷰 부가 정보 바인딩
            bindAdditionalInfo(reviewContentVO.getAdditionalReviewInfo());
            // 화면 유형에 따른 레이아웃 설정
            applyActivityType(activityType);
            // click 설정
            bindClickListeners(reviewContentVO);
            // Runs last; the title-area repurchase tag is bound separately inside bindContent,
            // where its visibility is needed earlier.
            bindRepurchaseTag(reviewContentVO.getReviewTags());
        }
    }

    /**
     * 리뷰 기본 데이터 바인딩
     */
    private void bindItemInfo(ReviewContentVO reviewContentVO) {
        // Null guard; bindData never passes null, but the method tolerates it.
        if (reviewContentVO == null) {
            return;
        }

        // 아이템 제목, 상품이미지, 유저 정보
        if (activityType != null && activityType == ReviewActivityType.MY_COUPANG) {
            // 나의 쿠팡, 아이템명, 상품 이미지가 노출
            itemOptionNameTitle.setText(StringUtil.nullToEmpty(reviewContentVO.getItemName()));

            // In the activity type that shows the product area (the same one for which
            // applyActivityType shows productLayout), the item name goes to the title view, the
            // product image is loaded with a fallback drawable, and the star row loses the 10dp
            // left inset used in the other branch.
            ImageLoader.getInstance().load(reviewContentVO.getItemImagePath()).placeholder(R.drawable.no_image_hc).into(productImage);
            ratingStarLayout.setPadding(0, 0, 0, 0);
        } else {
            // 아이템명
            WidgetUtil.setTextAndVisibility(itemOptionName, StringUtil.nullToEmpty(reviewContentVO.getItemName()));

            // 유저 정보 (닉네임), 닉네임이 없는 경우 작성자명으로 대체
            String displayName = StringUtil.isEmpty(reviewContentVO.getDisplayName()) ? reviewContentVO.getDisplayWriter()
                    : ReviewCommon.formatDisplayName(itemView.getContext(), reviewContentVO.getDisplayName());
            WidgetUtil.setTextAndVisibility(userId, displayName);

            // Profile images are bound only in the branch where applyActivityType keeps the
            // profile visible.
            bindProfileImage(reviewContentVO);
            ratingStarLayout.setPadding(Dp.toPx(getContext(), 10), 0, 0, 0);
        }

        // 별
        starRating.setRating(reviewContentVO.getRating());
        // setRating alone is followed by refresh so that the stars are redrawn for the new value.
        starRating.refresh();

        // 리뷰 작성 날짜
        WidgetUtil.setTextAndVisibility(writtenDate, DateUtil.format("yyyy.MM.dd", reviewContentVO.getCreatedAt()));

        // 도움 얻은 정보
        if (reviewContentVO.getHelpfulTrueCount() > 0) {
            // Only a blinded review that also has a blind reason stops here; a blinded review
            // without a reason still shows its helpful count.
            if (reviewContentVO.isBlinded() && reviewContentVO.getBlindreason() != null) {
                // 블라인드 처리된 리뷰는 도움정보 안내 및 도움 요청 텍스트 표시하지 않음
                return;
            }

            // 도움이 된 수가 잇는 경우
            final String helpfulTrueCount = NumberUtil.formatWithComma(reviewContentVO.getHelpfulTrueCount());
            final String text = String.format(getContext().getString(com.telvilia.mobile.domain.review.R.string.review_received_helpful_count_text), helpfulTrueCount);

            final SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // The bold span covers the first N characters, where N is the length of the formatted
            // count; for example a five-character count such as "1,234" bolds characters 0 to 4.
            // This lines up with the count only when the string resource begins with the count.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, helpfulTrueCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            usefulInfo.setText(builder, TextView.BufferType.SPANNABLE);
            usefulInfo.setVisibility(View.VISIBLE);
        } else if (!isMyReview && !StringUtil.isEmpty(reviewContentVO.getContent()) && !reviewContentVO.isBlinded()) {
            // 내가 작성한 리뷰가 아니며 내용이 존재하고 블라인드 처리가 되지 않은 리뷰의 경우
            // 도움이 되었는 지에 대한 질문 표시
            usefulInfo.setText(getContext().getString(com.telvilia.mobile.domain.review.R.string.review_helpful_ask));
            // With no helpful votes yet, other readers of a non-empty, unblinded review see a
            // question asking whether it helped.
            usefulInfo.setVisibility(View.VISIBLE);
        } else {
            // Own reviews, empty reviews and blinded reviews with no helpful votes show no helpful
            // line.
            usefulInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 리뷰의 프로필 이미지 바인드
     */
    private void bindProfileImage(@NonNull ReviewContentVO reviewContentVO) {
        // Reset to the default avatar first so a reused row never keeps the previous reviewer's
        // picture when one of the checks below returns early.
        profileImage.setImageResource(R.drawable.empty_pimg_profile);

        final ReviewerImage reviewerImage = reviewContentVO.getReviewerDisplayImage();
        // With no image object or an empty thumbnail path, the default avatar stays.
        if(reviewerImage == null) {
            return;
        }

        final String reviewerImagePathForThumbnail = reviewerImage.getDisplayImageThumbnailPath();

        if(StringUtil.isEmpty(reviewerImagePathForThumbnail)) {
            return;
        }

        // (서버 비공개인 경우, 본인 리뷰 라면 프로필 보인다.) || (서버 비공개, 타인 리뷰 => 프로필 미노출)
        if(!isMyReview && reviewerImage.isDisplayImagePrivate()) {
            return;
        }

        if (!StringUtil.isNotEmpty(reviewerImagePathForThumbnail)) {
            return;
        }

        // 블라인드 처리한 경우 블라인드 프로필 보인다.
        if (!isMyReview && reviewerImage.isDisplayImageBlinded()) {
            // Another member's blinded image is replaced by the blind avatar; the owner still sees
            // the real image.
            profileImage.setImageResource(R.drawable.blind_profile);
            return;
        }

        // The default avatar also serves as the placeholder while the thumbnail loads.
        profileImage.loadImageWithPlaceholder(reviewerImagePathForThumbnail, R.drawable.empty_pimg_profile);
    }

    /**
     * 리뷰 정보 바인딩
     */
    private void bindReview(@NonNull ReviewContentVO reviewContentVO) {
        // 설문 조사
        bindSurvey(reviewContentVO);
        // 리뷰 내용
        bindContent(reviewContentVO);

        // 이미지 첨부
        bindAttachments(reviewContentVO);

        // 도움이 됨
        bindHelpful(reviewContentVO);

        // 수정
        if (reviewContentVO.isBlinded() && reviewContentVO.getBlindreason() != null) {
            // A blinded review with a blind reason cannot be edited from here, even by its owner;
            // otherwise the edit button is visible only to the owner.
            editButton.setVisibility(View.GONE);
        } else {
            WidgetUtil.setVisible(editButton, isMyReview);
        }
    }

    /**
     * 설문 결과 Grid type으로 보여준다.
     */
    private void bindGridSurvey(@Nullable UnifiedReviewSurveyAnswerVO surveyAnswerVO) {
        // A missing answer or an empty contents list hides the grid instead of showing an empty
        // box.
        if (surveyAnswerVO == null || CollectionUtil.isEmpty(surveyAnswerVO.getContents())) {
            sizeReviewGrid.setVisibility(View.GONE);
            return;
        }

        sizeReviewGrid.setData(surveyAnswerVO.getContents());
        // The background is applied before the grid is shown, so the row appears with its final
        // color and spacing.
        applyBackground(sizeReviewGrid, surveyAnswerVO.getBackground());
        sizeReviewGrid.setVisibility(View.VISIBLE);
    }

    /**
     * 설문 결과 Linear type으로 보여준다.
     */
    private void bindLinearSurvey(@Nullable UnifiedReviewSurveyAnswerVO surveyAnswerVO) {
        // Children are cleared before the null check so a reused row never keeps the previous
        // review's answers, even when this review has none.
        productSizeReviewLayout.removeAllViews();

        if (surveyAnswerVO == null || CollectionUtil.isEmpty(surveyAnswerVO.getContents())) {
            productSizeReviewLayout.setVisibility(View.GONE);
            return;
        }

        // 사이즈 평가 <---- Flexbox Layout 사용

        boolean isForceWrap = true;
        for (UnifiedReviewContentVO contentVO : surveyAnswerVO.getContents()) {
            // A null content entry produces no view and is skipped without breaking the wrap rule
            // below.
            TextView textView = createSurveyTextView(contentVO);
            if (textView == null) {
                continue;
            }
            // 첫 번째 객관식 항목부터 새 줄에서 시작한다
            if (isForceWrap && ReviewSectionType.MULTIPLE_CHOICE.name().equals(contentVO.getSectionType())) {
                // Only the first MULTIPLE_CHOICE entry forces a line break; for entries [text A,
                // choice B, choice C], A stays on the first line, B starts a new line and C flows
                // after B.
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setWrapBefore(true);
                textView.setLayoutParams(params);
                isForceWrap = false;
            }
            productSizeReviewLayout.addView(textView);
        }

        // The background comes from the answer object and is applied after all children are added.
        applyBackground(productSizeReviewLayout, surveyAnswerVO.getBackground());
        productSizeReviewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 리뷰 설문결과 View 설정
     */
    private void bindSurvey(@NonNull ReviewContentVO reviewContentVO) {
        // When a blind reason exists, the survey views are left as they are and no survey data is
        // bound.
        if (reviewContentVO.getBlindreason() != null) {
            return;
        }

        // All three survey views are hidden first, so exactly one or none ends up visible.
        productSizeReviewLayout.setVisibility(View.GONE);
        sizeReviewGrid.setVisibility(View.GONE);
        surveyAnswerTable.setVisibility(View.GONE);

        // 설문응답 <-- 통합 설문 (Flexbox Layout 또는 Grid Layout 을 사용하여 보여준다.)
        if (reviewContentVO.getUnifiedReviewSurveyAnswer() != null && StringUtil.isNotEmpty(reviewContentVO.getUnifiedReviewSurveyAnswer().getType())) {
            // A type that is neither LINEAR nor GRID leaves all three survey views hidden.
            String type = reviewContentVO.getUnifiedReviewSurveyAnswer().getType();
            if (UnifiedReviewType.LINEAR.name().equals(type)) {
                bindLinearSurvey(reviewContentVO.getUnifiedReviewSurveyAnswer());
            } else if (UnifiedReviewType.GRID.name().equals(type)) {
                bindGridSurvey(reviewContentVO.getUnifiedReviewSurveyAnswer());
            }
        } else {
            // 설문응답 <-- 설문 테이블
            surveyAnswerTable.setAnswers(reviewContentVO.getReviewSurveyAnswers());
        }
    }

    /**
     * Shows the helpful/unhelpful buttons and the report button only to other readers of
     * non-empty, unblinded reviews, and syncs the button selection with the user's recorded vote.
     */
    private void bindHelpful(@NonNull ReviewContentVO reviewContentVO) {
        if (isMyReview) {
            helpfulLayout.setVisibility(View.GONE);
            reportButton.setVisibility(View.GONE);
            return;
        }

        if (!StringUtil.isEmpty(reviewContentVO.getContent()) && !reviewContentVO.isBlinded()) {
            helpfulLayout.setVisibility(View.VISIBLE);
            reportButton.setVisibility(View.VISIBLE);
            reportButton.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_555555));
        } else {
            helpfulLayout.setVisibility(View.GONE);
            reportButton.setVisibility(View.GONE);
        }

        // The changed flag is cleared once the new helpful state has been bound.
        if (reviewContentVO.isHelpfulInfoChanged()) {
            reviewContentVO.setIsHelpfulInfoChanged(false);
        }

        // Selection is written only when it differs from the stored vote, so an unchanged state
        // causes no update.
        if (helpfulButton.isSelected() != reviewContentVO.isUserHelpfulExist()) {
            helpfulButton.setSelected(reviewContentVO.isUserHelpfulExist());
        }

        if (unhelpfulButton.isSelected() != reviewContentVO.isUserHelpfulFalseExist()) {
            unhelpfulButton.setSelected(reviewContentVO.isUserHelpfulFalseExist());
        }
    }

    /**
     * 인터렉션 버튼에 click설정
     */
    private void bindClickListeners(ReviewContentVO reviewContentVO) {
        // The device user is looked up once per bind and captured by both vote handlers, which
        // check login state at tap time.
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);

        // Each listener captures this bind's review object; rebinding the row replaces all of
        // them, so a tap always reports the review currently shown.
        userId.setOnClickListener(v -> onUserIdClick(reviewContentVO, v));
        profileImage.setOnClickListener(v -> onProfileImageClick(reviewContentVO, v));
        helpfulButton.setOnClickListener(v -> onHelpfulButtonClick(deviceUser, reviewContentVO, v));
        unhelpfulButton.setOnClickListener(v -> onUnhelpfulButtonClick(deviceUser, reviewContentVO, v));
        reportButton.setOnClickListener(v -> onReportButtonClick(reviewContentVO, v));
        editButton.setOnClickListener(v -> onEditButtonClick(reviewContentVO, v));
        View.OnClickListener onProductClick = v -> onProductClick(reviewContentVO, v);
        // The product area and the item name share one listener instance, so both report the same
        // product click.
        productLayout.setOnClickListener(onProductClick);
        itemOptionName.setOnClickListener(onProductClick);
    }

    /**
     * 리뷰 부가 정보 안내
     */
    private void bindAdditionalInfo(@Nullable ReviewContentInfoTextVO reviewContentInfoTextVO) {
        // Layouts without the additional-info views skip this block entirely.
        if (additionalInfoLayout == null || additionalInfoText == null || additionalInfoIcon == null) {
            return;
        }

        // A null info object or an empty message list hides the block.
        if (reviewContentInfoTextVO == null || !CollectionUtil.isNotEmpty(reviewContentInfoTextVO.getMessage())) {
            additionalInfoLayout.setVisibility(View.GONE);
            return;
        }

        additionalInfoLayout.setVisibility(View.VISIBLE);
        // The message attributes are converted by SpannedUtil into styled text.
        additionalInfoText.setText(SpannedUtil.getSpannedText(reviewContentInfoTextVO.getMessage()));
        // The icon, not the whole block, opens the popup, passing the info object captured at bind
        // time.
        additionalInfoIcon.setOnClickListener(v -> onAdditionalInfoClick(reviewContentInfoTextVO, v));
    }

    /**
     * 리뷰의 배지 정보 바인드
     */
    private void bindBadges(List<ReviewerBadgeVO> badges) {
        // In the product-showing activity type, reviewer badges are never shown.
        if (activityType == ReviewActivityType.MY_COUPANG) {
            badgeLayout.setVisibility(View.GONE);
            return;
        }

        // Every existing badge view is hidden first; views left over from an earlier review with
        // more badges stay hidden.
        for (int i = 0; i < badgeLayout.getChildCount(); i++) {
            badgeLayout.getChildAt(i).setVisibility(View.GONE);
        }

        if (CollectionUtil.isEmpty(badges)) {
            return;
        }

        for (int i = 0; i < badges.size(); i++) {
            ReviewerBadgeVO badgeVO = badges.get(i);

            final ImageView badgeItem;
            // Badge views are reused by position: with three existing children and two badges,
            // children 0 and 1 are reshown and child 2 stays hidden. A child that is not an
            // ImageView gets a new ImageView inserted before it.
            if (badgeLayout.getChildAt(i) instanceof ImageView) {
                badgeItem = (ImageView) badgeLayout.getChildAt(i);
            } else {
                // New badges are 17dp high with width set by the image's aspect ratio
                // (adjustViewBounds).
                final int actualHeightSize = Dp.toPx(getContext(), 17);

                badgeItem = new ImageView(getContext());
                badgeItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, actualHeightSize));
                badgeItem.setAdjustViewBounds(true);
                badgeItem.setBackgroundColor(getResources().getColor(android.R.color.white));
                badgeItem.setScaleType(ImageView.ScaleType.FIT_XY);
                badgeLayout.addView(badgeItem, i);
            }

            // URL 이미지 로드
            ImageUtil.loadImage(getContext(), badgeVO.getBadgeImagePath(), badgeItem);

            // 배지 클릭 이벤트 설정
            if (StringUtil.isNotEmpty(badgeVO.getReviewerBadgeType())) {
                // Only VINE_REVIEWER and TOP_REVIEWER badges are clickable; any other non-empty
                // type has its click listener cleared.
                if (ReviewerBadgeType.VINE_REVIEWER.name().equals(badgeVO.getReviewerBadgeType())) {
                    badgeItem.setOnClickListener(this::onVineReviewerBadgeClick);
                } else if (ReviewerBadgeType.TOP_REVIEWER.name().equals(badgeVO.getReviewerBadgeType())) {
                    badgeItem.setOnClickListener(this::onTopReviewerBadgeClick);
                } else {
                    badgeItem.setOnClickListener(null);
                }
            }
            // Each badge present in the data is made visible regardless of its type.
            badgeItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 설문의 객관형 답변 TextView 생성
     */
    @Nullable
    private TextView createSurveyTextView(@Nullable UnifiedReviewContentVO contentVO) {
        // Returns null for a missing entry; bindLinearSurvey skips null results.
        if (contentVO == null) {
            return null;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Question and answer are joined with no separator, so any spacing has to come from the
        // styled text itself.
        builder.append(SpannedUtil.getSpannedText(contentVO.getQuestion())).append(SpannedUtil.getSpannedText(contentVO.getAnswer()));

        TextView textView = new TextView(getContext());
        textView.setIncludeFontPadding(false);
        textView.setText(builder);
        return textView;
    }

    /**
     * 인터렉션 - 유저명 클릭 이벤트
     */
    private void onUserIdClick(ReviewContentVO reviewContentVO, View v) {
        // Passes profileImage instead of the tapped user name view, so both name and avatar taps
        // report the same view.
        if (clickListener != null) {
            clickListener.onProfileClicked(profileImage,
                reviewContentVO.getMember().getEmail(),
                reviewContentVO.getMember().getId());
        }
    }

    /**
     * 인터렉션 - 유저프로필이미지 클릭 이벤트
     */
    private void onProfileImageClick(ReviewContentVO reviewContentVO, View v) {
        if (clickListener != null) {
            clickListener.onProfileClicked(profileImage,
                reviewContentVO.getMember().getEmail(),
                reviewContentVO.getMember().getId());
        }
    }

    /**
     * 인터렉션 - 도움이됨 클릭 이벤트
     */
    private void onHelpfulButtonClick(DeviceUser deviceUser, ReviewContentVO reviewContentVO, View v) {
        // A tap on an already selected button does nothing, so one vote is not sent twice in a
        // row.
        if (helpfulButton.isSelected()) {
            return;
        }

        // Only a logged-in user sees the selection change right away; the listener is still called
        // when logged out.
        if (deviceUser.isLoggedIn()) {
            helpfulButton.setSelected(true);
            unhelpfulButton.setSelected(false);
        }

        // The listener receives the three ids converted to text; getSellerReviewId is sent as the
        // vendorItemReviewId argument.
        if (clickListener != null) {
            clickListener.onHelpfulVote(String.valueOf(reviewContentVO.getProductId()),
                String.valueOf(reviewContentVO.getReviewId()),
                String.valueOf(reviewContentVO.getSellerReviewId()));
        }
    }

    /**
     * 인터렉션 - 도움안됨 클릭 이벤트
     */
    private void onUnhelpfulButtonClick(DeviceUser deviceUser, ReviewContentVO reviewContentVO, View v) {
        // Mirrors the helpful handler: a repeated tap is ignored and the opposite button is
        // cleared only for logged-in users.
        if (unhelpfulButton.isSelected()) {
            return;
        }

        if (deviceUser.isLoggedIn()) {
            unhelpfulButton.setSelected(true);
            helpfulButton.setSelected(false);
        }

        if (clickListener != null) {
            clickListener.onUnhelpfulVote(String.valueOf(reviewContentVO.getProductId()),
                String.valueOf(reviewContentVO.getReviewId()),
                String.valueOf(reviewContentVO.getSellerReviewId()));
        }

    }

    /**
     * 인터렉션 - 리뷰신고 클릭 이벤트
     */
    private void onReportButtonClick(ReviewContentVO reviewContentVO, View v) {
        // Report uses the review id and seller review id only.
        if (clickListener != null) {
            clickListener.onReportReview(String.valueOf(reviewContentVO.getReviewId()),
                String.valueOf(reviewContentVO.getSellerReviewId()));
        }
    }

    /**
     * 인터렉션 - 수정버튼 클릭 이벤트
     */
    private void onEditButtonClick(ReviewContentVO reviewContentVO, View v) {
        // Edit passes the product id, vendor item id, review id and seller review id, in that
        // order.
        if (clickListener != null) {
            clickListener.onEditReview(String.valueOf(reviewContentVO.getProductId()),
                String.valueOf(reviewContentVO.getVendorItemId()),
                String.valueOf(reviewContentVO.getReviewId()),
                String.valueOf(reviewContentVO.getSellerReviewId()));
        }
    }

    /**
     * 인터렉션 - 상품 영역 클릭 이벤트
     */
    private void onProductClick(ReviewContentVO reviewContentVO, View v) {
        // Forwards the whole review and the tapped view, either productLayout or itemOptionName.
        if (clickListener != null) {
            clickListener.onAttachmentClick(reviewContentVO, v);
        }
    }

    /**
     * 인터렉션 - 리뷰 부가 정보 안내 클릭 이벤트
     */
    private void onAdditionalInfoClick(@NonNull ReviewContentInfoTextVO reviewContentInfoTextVO, View v) {
        // Sends the popup part of the info object, which may be null.
        if (clickListener != null) {
            clickListener.onPopupMessageShow(reviewContentInfoTextVO.getPopupMessage());
        }
    }

    /**
     * 인터렉션 - Vine 리뷰 배지 클릭 이벤트
     */
    private void onVineReviewerBadgeClick(View v) {
        // Badge handlers ignore the tapped view and forward only the badge kind.
        if (clickListener != null) {
            clickListener.onVineReviewerClick();
        }
    }

    /**
     * 인터렉션 - Top 리뷰 배지 클릭 이벤트
     */
    private void onTopReviewerBadgeClick(View v) {
        if (clickListener != null) {
            clickListener.onTopReviewerClick();
        }
    }

    /**
     * 리뷰 본문 View 설정
     */
    private void bindContent(@NonNull ReviewContentVO reviewContentVO) {

        // Blind views and text colors are reset at the start because a reused row may have shown a
        // blinded review before.
        blindTitle.setVisibility(View.GONE);
        blindReasonBox.setVisibility(View.GONE);

        final int defaultContentTextColor = ContextCompat.getColor(getContext(), com.telvilia.mobile.domain.review.R.color.review_main_black);
        contentText.setTextColor(defaultContentTextColor);
        titleText.setTextColor(defaultContentTextColor);

        // 리뷰 본문 태그
        bindTitleRepurchaseTag(reviewContentVO.getReviewTags());

        // The content body is hidden only when headline and content are both empty and no title
        // tag is shown; a visible tag alone keeps the body visible.
        if (StringUtil.isEmpty(reviewContentVO.getHeadline()) &&
            StringUtil.isEmpty(reviewContentVO.getContent()) &&
            titleRepurchaseTag.getVisibility() != View.VISIBLE) {
            contentBody.setVisibility(View.GONE);
        } else {
            contentBody.setVisibility(View.VISIBLE);

            final String content = reviewContentVO.getContent();
            final String headLine = reviewContentVO.getHeadline();

            // 리뷰 본문
            if (StringUtil.isNotEmpty(content)) {
                // Text is highlighted with the review's highlighting data and stored as spannable
                // so the spans are kept.
                contentText.setText(ReviewCommon.highlightText(getContext(), reviewContentVO.getContentHighlighting(), content), TextView.BufferType.SPANNABLE);
            }

            if (StringUtil.isNotEmpty(headLine)) {
                titleText.setText(ReviewCommon.highlightText(getContext(), reviewContentVO.getTitleHighlighting(), headLine), TextView.BufferType.SPANNABLE);
            }

            // Each text view is shown only when its own text is non-empty, so a review with only a
            // headline shows no empty content line.
            WidgetUtil.setVisible(contentText, StringUtil.isNotEmpty(content));
            WidgetUtil.setVisible(titleText, StringUtil.isNotEmpty(headLine));
        }

        // 블라인드 여부
        if (reviewContentVO.isBlinded()) {

            // Without a blind reason, a templated title is shown with the blind content name, or
            // "-" when that name is empty.
            if (reviewContentVO.getBlindreason() == null) {
                // 리뷰 블라인드 정보 안내
                String text = "";
                if (StringUtil.isEmpty(reviewContentVO.getBlindContentName())) {
                    text = "-";
                } else {
                    text = reviewContentVO.getBlindContentName();
                }

                blindTitle.setText(String.format(getString(com.telvilia.mobile.domain.review.R.string.review_blind_text), text));
                blindTitle.setVisibility(View.VISIBLE);
            } else {
                // With a blind reason, its styled text goes into the message box instead of the
                // title.
                blindReasonBox.setVisibility(View.VISIBLE);
                blindReasonBox.setText(SpannedUtil.getSpannedText(reviewContentVO.getBlindreason().getText()));
            }

            // Other readers lose headline and content entirely; the owner still sees them in a
            // fixed muted color.
            if (!isMyReview) {
                contentText.setVisibility(View.GONE);
                titleText.setVisibility(View.GONE);
            } else { // 블라인드 상태이고 내가 작성한 리뷰인 경우에는 텍스트 font color change
                contentText.setTextColor(WidgetUtil.parseColor("#777777"));
                titleText.setTextColor(WidgetUtil.parseColor("#777777"));
            }
        }
    }

    /**
     * 리뷰 이미지 첨부 View 설정
     */
    private void bindAttachments(@NonNull ReviewContentVO reviewContentVO) {
        // Both attachment views are hidden first; they are shown again only if the checks below
        // pass.
        imageSlideLayout.setVisibility(View.GONE);
        imageBlindText.setVisibility(View.GONE);

        // With no images, or images blinded to another reader, the slide is shown only if video
        // support is on and the review has videos or a video upload in progress.
        if (CollectionUtil.isEmpty(reviewContentVO.getAttachments()) ||
            (!isMyReview && reviewContentVO.isAttachmentsBlinded())) {
            if (!ReviewABTest.isVideoEnabled()) {
                return;
            }


            String reviewId = String.valueOf(reviewContentVO.getReviewId());
            // The upload check uses the review id as text, the same key collectAttachments uses.
            boolean isUploaded = ReviewVideoUploadTaskManager.getInstance().isUploading(reviewId);
            if (CollectionUtil.isEmpty(reviewContentVO.getVideoAttachments()) && !isUploaded) {
                return;
            }
        }

        try {
            imageSlideLayout.setVisibility(View.VISIBLE);
            // The slide receives the upload placeholder, videos and images in the order built by
            // collectAttachments.
            ArrayList<Object> attachmentObjects = collectAttachments(reviewContentVO);

            imageSlideView.setProductId(reviewContentVO.getProductId());
            // The seller review id is used when positive, otherwise the review id; for example
            // seller id 0 and review id 55 give 55.
            imageSlideView.setReviewId(reviewContentVO.getSellerReviewId() > 0
                ? reviewContentVO.getSellerReviewId()
                : reviewContentVO.getReviewId());

            imageSlideView.setAttachments(attachmentObjects);
            imageSlideView.setAttachedItemClickListener(new ReviewAttachedImageSlideView.OnAttachedItemClickListener() {
                @Override
                public void onVideoClick(String url, boolean isVideoUploading) {
                    if (clickListener != null) {
                        clickListener.onAttachedImageClick(url, isVideoUploading, String.valueOf(reviewContentVO.getReviewId()));
                    }
                }

                @Override
                public void onImageClick(int position, List<ReviewAttachmentInfoVO> attachmentList) {
                    if (clickListener != null) {
                        clickListener.onAttachedItemClick(position, attachmentList);
                    }
                }
            });
            // Scrolled back to the start so a reused row does not keep the previous review's
            // scroll position.
            imageSlideView.scrollTo(0, 0);
            // The owner sees their blinded attachments with a notice on top; other readers never
            // reach this point with only blinded images.
            if (isMyReview && reviewContentVO.isAttachmentsBlinded()) {
                imageBlindText.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            // A failure while filling the slide is logged, and the slide view is hidden.
            L.d(getClass().getSimpleName(), ex);
            imageSlideView.setVisibility(View.GONE);
        }
    }

    /**
     * 리뷰 첨부 이미지 list 생성
     */
    @NonNull
    private ArrayList<Object> collectAttachments(@NonNull ReviewContentVO reviewContentVO) {
        // Builds a new list on every call; when a blind reason exists, the review's blind flag is
        // written into each attachment object it adds.
        ArrayList<Object> attachmentObjects = new ArrayList<>();

        // Video entries are added only while video support is enabled, and they come before
        // images.
        if (ReviewABTest.isVideoEnabled()) {
            String reviewId = String.valueOf(reviewContentVO.getReviewId());
            boolean isUploaded = ReviewVideoUploadTaskManager.getInstance().isUploading(reviewId);
            // An in-progress upload adds a single placeholder with UPLOADING status at the front
            // of the list.
            if (isUploaded) {
                ReviewVideoVO reviewVideoVO = new ReviewVideoVO();
                // The blind flag is copied only when a blind reason exists; otherwise each object
                // keeps its own flag.
                if (reviewContentVO.getBlindreason() != null) {
                    reviewVideoVO.setBlind(reviewContentVO.isBlinded());
                }
                reviewVideoVO.setStatus(ReviewVideoVO.ReviewVideoStatus.UPLOADING);
                attachmentObjects.add(reviewVideoVO);
            }

            if (CollectionUtil.isNotEmpty(reviewContentVO.getVideoAttachments())) {
                for (ReviewVideoAttachmentInfoVO videoAttachment : reviewContentVO.getVideoAttachments()) {
                    if (reviewContentVO.getBlindreason() != null) {
                        videoAttachment.setBlind(reviewContentVO.isBlinded());
                    }
                    // Each video is tagged with the review id so the slide can identify its
                    // review.
                    videoAttachment.setReviewId(reviewContentVO.getReviewId());
                    attachmentObjects.add(videoAttachment);
                }
            }
        }

        // Images are appended last, after any upload placeholder and videos.
        if (CollectionUtil.isNotEmpty(reviewContentVO.getAttachments())) {
            for (ReviewAttachmentInfoVO attachment : reviewContentVO.getAttachments()) {
                if (reviewContentVO.getBlindreason() != null) {
                    attachment.setBlind(reviewContentVO.isBlinded());
                }
                attachmentObjects.add(attachment);
            }
        }

        return attachmentObjects;
    }

    /**
     * 본인이 작성한 리뷰인 경우 background color 변경
     */
    private void applyItemBackground() {
        // Only in the LIST activity type does the owner's review get the highlighted background;
        // every other case resets to white, which also clears a highlight left by an earlier bind.
        if (activityType == ReviewActivityType.LIST && isMyReview) {
            itemView.setBackgroundColor(getResources().getColor(com.telvilia.mobile.domain.review.R.color.review_rating_selector_selected_option_bg));
        } else {
            itemView.setBackgroundColor(getResources().getColor(android.R.color.white));
        }
    }

    /**
     * 화면 유형에 따라 상품 영역, 프로필, 구분선 설정
     */
    private void applyActivityType(ReviewActivityType isActivityType) {
        // The product-showing activity type swaps the profile picture and user name for the
        // product area and uses a darker divider color; other types do the reverse.
        if (isActivityType != null && isActivityType == ReviewActivityType.MY_COUPANG) {
            productLayout.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.GONE);
            userId.setVisibility(View.GONE);

            lastDivider.setBackgroundResource(R.color.gray_555555);
        } else {
            productLayout.setVisibility(View.GONE);
            profileImage.setVisibility(View.VISIBLE);
            userId.setVisibility(View.VISIBLE);

            lastDivider.setBackgroundResource(R.color.light_gray_eeeeee);
        }

        // On DETAIL the divider is hidden; nothing here shows it again for other types.
        if (isActivityType != null && isActivityType == ReviewActivityType.DETAIL) {
            lastDivider.setVisibility(View.GONE);
        }
    }

    /**
     * 설문 응답(Linear, Grid)에 대한 배경 색상 적용
     */
    private void applyBackground(@Nullable View view, @Nullable UnifiedReviewBackgroundVO backgroundVO) {
        // A null view is ignored.
        if (view == null) {
            return;
        }

        final int defaultBackgroundColor = getResources().getColor(com.telvilia.mobile.domain.review.R.color.primary_white_01);
        // A missing or unparsable color falls back to the default; for example a color string the
        // parser rejects yields the default, and the view keeps its existing spacing.
        final int backgroundColor = backgroundVO != null ?
            WidgetUtil.parseColorOrDefault(backgroundVO.getColor(), defaultBackgroundColor)
            : defaultBackgroundColor;

        // The rounded background drawable is tinted with the chosen color in every case.
        ViewCompat.setBackground(view, WidgetUtil.getTintedDrawable(getContext(), com.telvilia.mobile.domain.review.R.drawable.review_bg_radius4, backgroundColor));
        // Padding of 12dp on all sides and 18dp start/end margins are added only when the color
        // differs from the default, so default-colored answers keep their original spacing.
        if (defaultBackgroundColor != backgroundColor) {
            int padding = Dp.dpToPx(12, getContext());
            WidgetUtil.setPadding(view, padding, padding, padding, padding);
            int marginStart = Dp.dpToPx(18, getContext());
            WidgetUtil.setMarginStart(view, marginStart);
            WidgetUtil.setMarginEnd(view, marginStart);
        }
    }

    /**
     * With no tag data the title-area tag is hidden; bindContent reads that visibility to decide
     * whether the content body is shown.
     */
    private void bindTitleRepurchaseTag(@Nullable ReviewTagsVO reviewTagsVO) {
        if (reviewTagsVO == null) {
            titleRepurchaseTag.setVisibility(View.GONE);
            return;
        }

        // TagUtil applies the title repurchase tag data to the tag view.
        TagUtil.bindTag(titleRepurchaseTag, reviewTagsVO.getTitleRepurchaseTag());
    }

    /**
     * Same handling as the title tag, applied to the separate repurchase tag shown outside the
     * content body.
     */
    private void bindRepurchaseTag(@Nullable ReviewTagsVO reviewTagsVO) {
        if (reviewTagsVO == null) {
            repurchaseTag.setVisibility(View.GONE);
            return;
        }

        TagUtil.bindTag(repurchaseTag, reviewTagsVO.getRepurchaseTag());
    }
}
