/*
 * Binds one review model (ReviewContentVO) into a review list row. initViews looks up the child
 * views once. bind then works out whether the current user wrote the review, sets the row
 * background, and runs the header, content, badge, activity-visibility, click, RLUX-theme and
 * incentive binders in that fixed order before notifying the bound listener. Later binders can
 * restyle, hide or re-margin views that earlier ones set up, so the order matters. The isMyReview
 * flag, the inherited activityType and the inherited theme steer most branches. The user actions
 * bound here are forwarded to an OnReviewListItemClickListener, and the vote buttons also flip
 * their own selected state.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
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

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.TagUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl;
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.SDUIFlexBoxExtensionKt;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMemberVO;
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
import com.telvilia.mobile.domain.review.data.file.ReviewVideoUploadTaskManager;
import com.telvilia.mobile.domain.review.presentation.view.widget.CircleImageView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ImageBlindTextView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewAttachedImageSlideView;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSurveyAnswerTableLayout;
import com.telvilia.mobile.domain.review.presentation.view.widget.SizeReviewGridLayout;
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewerBadgeType;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewUiUtilKt;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.StarRatingUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexboxLayout;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Holds one review row. Every view field below is filled by initViews, and initViews has to run
 * before bind because most bind helpers dereference these fields without null checks. Only some
 * fields are null-checked before use: the V2 vote views, vendorName, sectionTitleLayout and the
 * RLUX views. Those ids can be missing from the inflated layout, but the others cannot.
 */
public class ReviewListItemViewHolder extends ReviewViewHolder {

    /** 본인의 리뷰인지 아닌지 */
    private boolean isMyReview = false;

    /** 도움이 돼요/도움이 안돼요 버튼 레이아웃 */
    private ViewGroup helpfulLayout;
    /** 리뷰어 배지 레이아웃 */
    private ViewGroup badgeLayout;
    /** 블라인드 리뷰 메세지 */
    private TextView blindTitle;
    /** 블라인드 사유 */
    private MessageBox blindReasonBox;
    /** 리뷰어 닉네임 */
    private TextView userId;
    /** 리뷰 작성일 */
    private TextView writtenDate;
    /** 상품 옵션명 */
    private TextView optionName;
    /** 상품 옵션명 소제목 */
    private TextView optionNameTitle;
    /** 리뷰 타이틀 */
    private TextView itemTitle;
    /** 리뷰 컨텐츠 */
    private TextView content;
    /** 리뷰 프로필 사진 */
    private CircleImageView reviewerProfileImage;
    /** 상품 레이아웃 */
    private ViewGroup productLayout;
    /** 리뷰 상품 사진 */
    private ImageView productImage;
    /** 리뷰 작성자에 의해 블라인드된 사진에 텍스트 표시 */
    private ImageBlindTextView imageBlindText;
    /** 설문 답변 테이블 */
    private ReviewSurveyAnswerTableLayout surveyAnswerTable;
    /** 재구매 태그 */
    private Tag repurchaseTag;
    /** 도움이 돼요 */
    private Button helpfulButton;
    /** 도움이 돼요 개수 및 문구 */
    private TextView usefulInfo;
    /** 도움이 돼요 아이콘 */
    private ImageView usefulInfoIcon;
    /** 도움이 안돼요 */
    private Button unhelpfulButton;
    /** 도움이 돼요 V2 레이아웃 */
    private ViewGroup helpfulLayoutV2;
    /** 도움이 돼요 V2 버튼 */
    private Button helpfulButtonV2;
    /** 도움이 안 돼요 V2 버튼 */
    private Button unhelpfulButtonV2;
    /** 신고하기 */
    private TextView reportReviewV2;
    /** 리뷰 신고하기 */
    private TextView reportReview;
    /** 리뷰 수정하기 */
    private TextView editReview;

    /** 첨부 이미지 슬라이드 레이아웃 */
    private ViewGroup imageSlideLayout;

    /** 별점 레이아웃 */
    private ViewGroup ratingStarLayout;

    /** 마지막 구분선 */
    private View lastDivider;

    /** 별점 */
    private StarRating ratingStar;
    /** 문구형 사이즈 리뷰 */
    private FlexboxLayout sizeReviewLayout;
    /** 이미지 */
    private ReviewAttachedImageSlideView attachedImageSlide;
    /** 리뷰어 선호 사이즈의 Grid 표시 영역 */
    private SizeReviewGridLayout sizeReviewGrid;

    /**
     * Target for every forwarded action. Each handler checks it for null at click time, so a row
     * without a listener still binds and ignores taps. A listener set after binding is picked up
     * by the existing lambdas because they read this field, not a captured copy.
     */
    private OnReviewListItemClickListener clickListener;
    /**
     * Notified once at the end of each bind that received a ReviewContentVO, after all view
     * binding for that review is done.
     */
    private OnReviewListItemBoundListener boundListener;

    /** 벤더 설명 */
    private TextView vendorName;

    /** 번역 상태 표시 */
    private TextView translationStatus;
    /**
     * Rich-text translation status. bindProductAndRating shows at most one of this view and
     * translationStatus, preferring this one when the review carries rich text.
     */
    private TextView itemTranslationStatus;

    /**
     * Reviewer area of the RLUX layout. bindReviewerProfileClicks gives it the same reviewer
     * listener as userId, or makes it unclickable when the review disables the reviewer profile.
     */
    private ViewGroup rluxSubContainer;
    /**
     * Reviewer name in the RLUX layout. bindRluxLayout fills it with the same display-name
     * fallback the header uses for userId.
     */
    private TextView userNameRlux;
    /**
     * Creation date in the RLUX layout, in the same yyyy.MM.dd pattern as writtenDate.
     */
    private TextView writtenDateRlux;
    /**
     * Product name in the RLUX layout, drawn underlined and wired to the same product-click path
     * as productLayout.
     */
    private TextView productNameRlux;
    /**
     * RLUX star rating. It is given the review rating and then the current theme.
     */
    private StarRating starRatingRlux;
    /**
     * Flexbox for the RLUX title info. The server-driven model is bound when present, otherwise
     * the static title info with click handlers.
     */
    private FlexboxLayout titleInfoLayout;

    /**
     * RLUX name block. It is shown only when neither kind of title info exists on the review.
     */
    private ViewGroup rluxNameContainer;
    /**
     * Edit entry placed next to the rating. bindIncentive shows it instead of modifyReviewLayout
     * whenever the review carries an incentive button or incentive progress info.
     */
    private TextView editReviewRightOfRating;
    /**
     * Incentive call-to-action. Its click goes through onModifyClick with the incentivized flag
     * set to true.
     */
    private ButtonComponentView incentivizeButton;
    /**
     * Flexbox that renders the incentive progress model. It is visible only when there is no
     * incentive button but progress info exists.
     */
    private FlexboxLayout incentiveInfo;
    /**
     * Default edit area. It is visible only when the review has neither incentive button nor
     * incentive progress info.
     */
    private RelativeLayout modifyReviewLayout;
    /**
     * Body holding title and content. bindTitleAndContent hides it when headline, content, both
     * rich lists and the repurchase tag are all absent.
     */
    private ViewGroup contentBody;
    /** 리뷰 섹션 타이틀 */
    private FlexboxLayout sectionTitleLayout;
    /** 리뷰 컨텐츠 레이아웃 */
    private ViewGroup contentLayout;

    /**
     * Only hands itemView to the base class. No child view is resolved here, so initViews must be
     * called before the first bind.
     */
    ReviewListItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * bindTitleAndContent sets the repurchase tag and the title/content visibility before
     * bindHelpfulButtons reads the same review text to decide the vote UI. The edit entry is
     * decided after all of these.
     */
    private void bindContent(final ReviewContentVO review) {
        bindSurvey(review);
        bindTitleAndContent(review);
        bindAttachments(review);
        bindHelpfulButtons(review);
        bindSectionTitle(review);

        // A blinded review that carries a blind reason never shows the edit entry, not even to its
        // author.
        if (review.isBlinded() && review.getBlindreason() != null) {
            editReview.setVisibility(ViewGroup.GONE);
        } else {
            // In every other case the edit entry shows only for the author and only when both rich
            // title and rich content lists are empty. For example, an author's review with one
            // rdsContent item gets no edit entry here. The incentive layouts bound later offer
            // separate edit entries.
            WidgetUtil.setVisible(editReview, isMyReview && CollectionUtil.isEmpty(review.getRdsTitle()) && CollectionUtil.isEmpty(review.getRdsContent()));
        }
    }

    /**
     * Fills the header: product name and image or reviewer name and image, star rating, date,
     * vendor description, the helpful-count line and the translation status. A null review returns
     * before anything is touched.
     */
    private void bindProductAndRating(final ReviewContentVO review) {
        if (review == null) {
            return;
        }
        // In the activity type tested here, the product name goes into optionNameTitle and the
        // product image is loaded with a placeholder. bindActivityVisibility hides the profile
        // image for this same type, so the rating loses its left padding and vendorName moves to
        // an 18dp left and 6dp top margin.
        if (activityType != null && activityType == ReviewActivityType.MY_COUPANG) {
            optionNameTitle.setText(StringUtil.emptyIfNull(review.getItemName()));
            ImageLoader.newRequester()
                    .load(review.getItemImagePath())
                    .placeholder(R.drawable.no_image_hc)
                    .into(productImage);
            ratingStarLayout.setPadding(0, 0, 0, 0);
            if (vendorName != null) {
                // The cast assumes vendorName sits in a parent whose layout params are
                // MarginLayoutParams; any other params type would throw ClassCastException here.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vendorName.getLayoutParams();
                layoutParams.leftMargin = (Dp.dpToPx(getContext(), 18));
                layoutParams.topMargin = (Dp.dpToPx(getContext(), 6));
                vendorName.setLayoutParams(layoutParams);
            }
        } else {
            // Every other activity type shows the product name in optionName and the reviewer
            // identity next to the profile image.
            WidgetUtil.bindText(optionName, StringUtil.emptyIfNull(review.getItemName()));
            String userName;
            // When there is no display name, the raw displayWriter is shown. Otherwise the display
            // name is passed through ReviewCommon.formatDisplayName with the view context.
            if (StringUtil.isEmpty(review.getDisplayName())) {
                userName = review.getDisplayWriter();
            } else {
                userName = ReviewCommon.formatDisplayName(itemView.getContext(), review.getDisplayName());
            }
            WidgetUtil.bindText(userId, userName);

            // 리뷰어 이미지 노출
            bindReviewerImage(review);
            // This branch uses a 10dp left rating padding and pushes vendorName to a 78dp left and
            // 4dp top margin, instead of 0dp and 18/6dp in the branch above.
            ratingStarLayout.setPadding(Dp.dpToPx(getContext(), 10), 0, 0, 0);
            if (vendorName != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vendorName.getLayoutParams();
                layoutParams.leftMargin = (Dp.dpToPx(getContext(), 78));
                layoutParams.topMargin = (Dp.dpToPx(getContext(), 4));
                vendorName.setLayoutParams(layoutParams);
            }
        }

        // The rating is set before the ATTRIBUTE_SUMMARY icon set is applied. The star view is
        // then forced visible on every bind.
        if (ratingStar != null) {
            ratingStar.setRating(review.getRating());
            ratingStar.setVisibility(VISIBLE);
            if ("ATTRIBUTE_SUMMARY".equals(review.getFeedbackViewType())) {
                StarRatingUtil.applyStarIcons(ratingStar);
            }
        }

        // The creation time is formatted with the fixed yyyy.MM.dd pattern and does not depend on
        // locale settings.
        WidgetUtil.bindText(writtenDate, DateUtil.format("yyyy.MM.dd", review.getCreatedAt()));
        // Runs before the helpful-count block, because that block can return early for blinded
        // reviews.
        bindVendorDescription(review);
        // ATTRIBUTE_SUMMARY reviews make the edit link bold and blue-gray. They show the helpful
        // count with its icon only to the author and only when the count is above zero. For
        // example, a count of 3 on someone else's review leaves both views gone, since voting for
        // others moves into the V2 buttons.
        if ("ATTRIBUTE_SUMMARY".equals(review.getFeedbackViewType())) {
            editReview.setTypeface(null, Typeface.BOLD);
            editReview.setTextColor(ContextCompat.getColor(getContext(), com.telvilia.mobile.domain.review.R.color.rds_bluegray_800));

            if (isMyReview && review.getHelpfulTrueCount() > 0) {
                usefulInfo.setVisibility(VISIBLE);
                usefulInfoIcon.setVisibility(VISIBLE);
                // The formatted count is inserted into a string resource through a format
                // argument. The same resource labels the V2 helpful button.
                String helpfulCount = NumberUtil.formatNumber(review.getHelpfulTrueCount());
                usefulInfo.setText(getContext().getString(com.telvilia.mobile.domain.review.R.string.review_attribute_summary_helpful_text_with_count, helpfulCount));
                usefulInfo.setTypeface(null, Typeface.BOLD);
            } else {
                usefulInfo.setVisibility(GONE);
                usefulInfoIcon.setVisibility(GONE);
            }
        } else {
            // Other feedback types show a received-votes line whenever the count is positive,
            // regardless of who wrote the review.
            if (review.getHelpfulTrueCount() > 0) {
                // 블라인드 사유가 있는 블라인드 리뷰는 도움 개수 문구를 갱신하지 않는다
                if (review.isBlinded() && review.getBlindreason() != null) {
                    return;
                }

                String helpfulCount = NumberUtil.formatNumber(review.getHelpfulTrueCount());
                // TextUtils.expandTemplate replaces the ^1 placeholder in the resource text with
                // the formatted count and keeps any spans in the resource. The result is then set
                // as SPANNABLE.
                CharSequence helpfulCountTxt = TextUtils.expandTemplate(getContext().getText(com.telvilia.mobile.domain.review.R.string.review_received_helpful_count_text), helpfulCount);
                usefulInfo.setText(helpfulCountTxt, TextView.BufferType.SPANNABLE);
                usefulInfo.setVisibility(VISIBLE);
            } else {
                // With zero votes, a prompt asking for votes is shown only to non-authors, only
                // when the review has plain or rich content, and only when it is neither blinded
                // nor vote-disabled. For example, an author's review with zero votes hides the
                // line.
                if (!isMyReview && ((!StringUtil.isEmpty(review.getContent()) || !CollectionUtil.isEmpty(review.getRdsContent())) && !review.isBlinded() && !review.isDisableHelpful())) {
                    usefulInfo.setText(getContext().getString(com.telvilia.mobile.domain.review.R.string.review_helpful_ask));
                    usefulInfo.setVisibility(VISIBLE);
                } else {
                    usefulInfo.setVisibility(GONE);
                }
            }
        }

        // Translation status priority: the review's own rich text first, then the footer's
        // translation attributes built into a Spanned, otherwise both views stay hidden.
        if (CollectionUtil.isNotEmpty(review.getTranslationStatusRichText())) {
            itemTranslationStatus.setVisibility(VISIBLE);
            translationStatus.setVisibility(GONE);
            TextHelperKt.renderRichText(itemTranslationStatus, review.getTranslationStatusRichText());
        } else if (review.getFooter() != null && CollectionUtil.isNotEmpty(review.getFooter().getTranslationStatus())) {
            itemTranslationStatus.setVisibility(GONE);
            translationStatus.setVisibility(VISIBLE);
            translationStatus.setText(SpannedUtil.buildSpanned(getContext(), review.getFooter().getTranslationStatus()));
        } else {
            itemTranslationStatus.setVisibility(GONE);
            translationStatus.setVisibility(GONE);
        }
    }

    /** 컨텐츠 하단에서 도움이 돼요/도움이 안돼요 버튼을 제어하는 API */
    private void bindHelpfulButtons(final ReviewContentVO review) {
        // Read once and reused below. ATTRIBUTE_SUMMARY reviews use the V2 vote layout, and every
        // other type uses the classic buttons and report link.
        final boolean isAttributeSummaryFeedback = "ATTRIBUTE_SUMMARY".equals(review.getFeedbackViewType());
        if (isAttributeSummaryFeedback) {
            // Sets a 20dp bottom margin on contentLayout. bindIncentive, which bind calls later,
            // sets contentLayout's bottom margin again.
            WidgetUtilKt.updateLayoutParams(contentLayout, ViewGroup.MarginLayoutParams.class, marginLayoutParams -> {
                marginLayoutParams.bottomMargin = Dp.dpToPx(getContext(), 20);
            });
        }
        // Authors get no vote UI and no report link. The early return also skips syncing the
        // selected states and resizing the buttons below.
        if (isMyReview) {
            helpfulLayout.setVisibility(GONE);
            if (helpfulLayoutV2 != null) {
                helpfulLayoutV2.setVisibility(GONE);
            }
            reportReview.setVisibility(GONE);
            return;
        } else if ((StringUtil.isEmpty(review.getContent()) && CollectionUtil.isEmpty(review.getRdsContent())) || review.isBlinded() || review.isDisableHelpful()) {
            helpfulLayout.setVisibility(GONE);
            if (helpfulLayoutV2 != null) {
                helpfulLayoutV2.setVisibility(GONE);
            }
            reportReview.setVisibility(GONE);
        } else {
            // Eligible reviews get the V2 layout with its own text and listeners when the feedback
            // type is ATTRIBUTE_SUMMARY, provided the layout defines it. The classic buttons and
            // the report link are hidden in that case.
            if (isAttributeSummaryFeedback) {
                helpfulLayout.setVisibility(GONE);
                reportReview.setVisibility(GONE);

                if (helpfulLayoutV2 != null) {
                    helpfulLayoutV2.setVisibility(VISIBLE);
                    bindHelpfulV2Buttons(review);
                }
            } else {
                helpfulLayout.setVisibility(VISIBLE);
                if (helpfulLayoutV2 != null) {
                    helpfulLayoutV2.setVisibility(GONE);
                }
                // The classic path shows the report link and colors it gray 700. bindRluxLayout,
                // which runs later, restyles the same link under the RLUX theme.
                reportReview.setVisibility(VISIBLE);
                reportReview.setTextColor(ContextCompat.getColor(getContext(), com.telvilia.mobile.rds.elements.R.color.rds_gray_700));
            }
        }
        // Clears the review's helpful-info-changed flag whenever it is set. This is the only place
        // in this class that reads or writes the flag.
        if (review.isHelpfulInfoChanged()) {
            review.setIsHelpfulInfoChanged(false);
        }
        // Selected state is copied from the model only when it differs, so a recycled row ends up
        // showing this review's vote and not the previous one.
        if (helpfulButton.isSelected() != review.isUserHelpfulExist()) {
            helpfulButton.setSelected(review.isUserHelpfulExist());
        }
        if (unhelpfulButton.isSelected() != review.isUserHelpfulFalseExist()) {
            unhelpfulButton.setSelected(review.isUserHelpfulFalseExist());
        }
        // The classic buttons are resized only when they are in use and visible. Hidden layouts
        // and the V2 path leave their layout params alone.
        if (!isAttributeSummaryFeedback) {
            if (helpfulLayout != null && helpfulLayout.getVisibility() == View.VISIBLE) {
                resizeButton(helpfulButton);
                resizeButton(unhelpfulButton);
            }
        }
    }

    /**
     * Needs both V2 buttons. If either is missing from the layout, nothing is labelled or wired.
     */
    private void bindHelpfulV2Buttons(ReviewContentVO review) {
        if (helpfulButtonV2 == null || unhelpfulButtonV2 == null) {
            return;
        }
        // The left icons are resized to 14dp before labelling, so the text is measured against the
        // smaller icons.
        shrinkDrawables(helpfulButtonV2);
        shrinkDrawables(unhelpfulButtonV2);

        // A positive count puts the formatted number into the label, for example 12 gives the
        // with-count string. Zero falls back to the plain label resource.
        if (review.getHelpfulTrueCount() > 0) {
            String helpfulCount = NumberUtil.formatNumber(review.getHelpfulTrueCount());
            helpfulButtonV2.setText(getContext().getString(com.telvilia.mobile.domain.review.R.string.review_attribute_summary_helpful_text_with_count, helpfulCount));
        } else {
            helpfulButtonV2.setText(com.telvilia.mobile.domain.review.R.string.review_attribute_summary_helpful_text);
        }

        // Unlike the classic buttons, the V2 selected state is set unconditionally from the model
        // on every bind.
        helpfulButtonV2.setSelected(review.isUserHelpfulExist());
        unhelpfulButtonV2.setSelected(review.isUserHelpfulFalseExist());

        // The V2 click listeners are attached only from here, so they exist only for rows where
        // the V2 layout was shown.
        bindHelpfulV2ClickListeners(review);
    }

    private void bindAttachments(ReviewContentVO review) {
        // Both views are hidden first, so every early return below leaves a recycled row without a
        // stale slide or blind overlay.
        imageSlideLayout.setVisibility(GONE);
        imageBlindText.setVisibility(GONE);

        // Skips the slide only when all three hold: no image to show (none attached, or
        // attachments blinded for a non-author), no upload running for this review id, and no
        // video attachments. For example, a non-author viewing a review with blinded images and
        // one video still gets the slide, and collectAttachments still adds the images to it.
        if ((CollectionUtil.isEmpty(review.getAttachments()) || (!isMyReview && review.isAttachmentsBlinded())) &&
                !ReviewVideoUploadTaskManager.getInstance().isUploading(String.valueOf(review.getReviewId())) &&
                CollectionUtil.isEmpty(review.getVideoAttachments())
        ) {
            return;
        }

        // Any exception while building or binding the slide is logged through L.d and the slide
        // view is hidden, so one bad item does not fail the whole row bind.
        try {
            imageSlideLayout.setVisibility(VISIBLE);

            // The merged list mixes upload placeholders, video infos and image infos, which is why
            // it is typed as Object.
            ArrayList<Object> merged = collectAttachments(review);

            attachedImageSlide.setProductId(review.getProductId());
            attachedImageSlide.setViewType(review.getFeedbackViewType());
            // Prefers the seller review id when it is positive. For example, sellerReviewId 0 with
            // reviewId 55 gives 55.
            attachedImageSlide.setReviewId(review.getSellerReviewId() > 0 ? review.getSellerReviewId() : review.getReviewId());
            attachedImageSlide.setItems(merged);
            // A new listener is set on every bind. It captures this review, so clicks report this
            // row's ids as strings together with the attachment offset and viewer extra parameter.
            attachedImageSlide.setAttachedItemClickListener(new ReviewAttachedImageSlideView.OnAttachedItemClickListener() {
                @Override
                public void onImageClick(final int position, final List<ReviewAttachmentInfoVO> reviewAttachmentInfoVos) {
                    if (clickListener != null) {
                        clickListener.onAttachedImageClick(position, reviewAttachmentInfoVos, String.valueOf(review.getReviewId()), String.valueOf(review.getProductId()), review.getAttachmentOffset(), review.getViewerExtraParam());
                    }
                }

                @Override
                public void onVideoClick(final String url, final int position, final boolean isUploading) {
                    if (clickListener != null) {
                        clickListener.onAttachedVideoClick(url, isUploading, position, String.valueOf(review.getReviewId()), String.valueOf(review.getProductId()), review.getAttachmentOffset(), review.getViewerExtraParam());
                    }
                }
            });
            // Moves the slide back to its start on each bind.
            attachedImageSlide.scrollTo(0, 0);

            // Only the author sees the overlay text on blinded attachments. Non-authors with
            // blinded attachments and no video usually never reach this point because of the early
            // return.
            if (isMyReview && review.isAttachmentsBlinded()) {
                imageBlindText.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            L.d(this.getClass().getSimpleName(), e);
            attachedImageSlide.setVisibility(GONE);
        }
    }

    /**
     * Three mutually exclusive states: an incentive button, incentive progress info, or neither.
     * Both incentive states swap the edit area for the edit entry next to the rating. Because bind
     * calls this last, its bottom margin on contentLayout is the one that stays.
     */
    private void bindIncentive(ReviewContentVO review) {
        if (review.getIncentivizeButton() != null) {
            modifyReviewLayout.setVisibility(GONE);
            editReviewRightOfRating.setVisibility(VISIBLE);
            incentivizeButton.setVisibility(VISIBLE);
            incentiveInfo.setVisibility(GONE);

            // ButtonUtil.showButton renders the button model onto the component view.
            ButtonUtil.showButton(incentivizeButton, review.getIncentivizeButton());
            // Incentive states use a 16dp bottom margin on contentLayout, while the plain edit
            // area uses 38dp.
            WidgetUtil.setBottomMargin(contentLayout, Dp.dpToPxWithView(itemView, 16));
        } else if (review.getIncentiveProgressInfo() != null) {
            modifyReviewLayout.setVisibility(GONE);
            editReviewRightOfRating.setVisibility(VISIBLE);
            incentiveInfo.setVisibility(VISIBLE);
            incentivizeButton.setVisibility(GONE);

            // The progress model is rendered into the flexbox through the dynamic data-model
            // binding.
            DynamicFlexBoxExtensionKt.bindDataModel(incentiveInfo, review.getIncentiveProgressInfo());
            WidgetUtil.setBottomMargin(contentLayout, Dp.dpToPxWithView(itemView, 16));
        } else {
            modifyReviewLayout.setVisibility(VISIBLE);
            editReviewRightOfRating.setVisibility(GONE);
            incentivizeButton.setVisibility(GONE);
            incentiveInfo.setVisibility(GONE);
            WidgetUtil.setBottomMargin(contentLayout, Dp.dpToPxWithView(itemView, 38));
        }
    }

    /**
     * Only the author's review on the LIST activity type gets the selected-option highlight color.
     * Every other row is painted white, which clears the highlight from a recycled row.
     */
    private void applyBackground() {
        if (activityType == ReviewActivityType.LIST && isMyReview) {
            itemView.setBackgroundColor(getResources().getColor(com.telvilia.mobile.domain.review.R.color.review_rating_selector_selected_option_bg));
        } else {
            itemView.setBackgroundColor(getResources().getColor(android.R.color.white));
        }
    }

    /** rlux 디자인에서 화살표 문구 형식 textview 스타일링 */
    private void styleArrowTextView(TextView textView) {
        // Turns font padding off and sets bold blue-gray text. A 12dp right arrow tinted the same
        // color is added with 2dp padding. setCompoundDrawables uses the drawable's existing
        // bounds, which is why setBounds is called before it.
        textView.setIncludeFontPadding(false);
        textView.setTextColor(ContextCompat.getColor(itemView.getContext(), com.telvilia.mobile.domain.review.R.color.rds_bluegray_1000));
        textView.setTypeface(null, Typeface.BOLD);

        Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), com.telvilia.mobile.domain.review.R.drawable.rds_ic_arrow_right_outline);
        if (drawable != null) {
            int size = Dp.toPx(12, itemView.getContext());
            drawable.setBounds(0, 0, size, size);
            drawable.setTint(ContextCompat.getColor(itemView.getContext(), com.telvilia.mobile.domain.review.R.color.rds_bluegray_1000));
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setCompoundDrawablePadding(Dp.dpToPx(itemView.getContext(), 2));
        }
    }

    /**
     * The server-driven section title takes priority over the plain section title. Either one
     * removes contentLayout's top padding. With neither, the title is hidden and contentLayout
     * gets 17dp top padding. Layouts without the flexbox skip all of this.
     */
    private void bindSectionTitle(@NonNull ReviewContentVO review) {
        if (sectionTitleLayout == null) return;
        
        if (review.getSduiReviewSectionTitle() != null) {
            // Bound at MATCH_PARENT width and WRAP_CONTENT height, with a basic dependencies
            // provider created from the flexbox's own context.
            SDUIFlexBoxExtensionKt.bindFlexLayoutWithSize(
                      sectionTitleLayout
                    , review.getSduiReviewSectionTitle()
                    , DependenciesProviderImpl.createBasicProvider(sectionTitleLayout.getContext())
                    , ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT
                    , true);
            sectionTitleLayout.setVisibility(VISIBLE);
            WidgetUtil.setTopPadding(contentLayout, 0);
        } else if (review.getReviewSectionTitle() != null) {
            DynamicFlexBoxExtensionKt.bindDataModel(sectionTitleLayout, review.getReviewSectionTitle());
            sectionTitleLayout.setVisibility(VISIBLE);
            WidgetUtil.setTopPadding(contentLayout, 0);
        } else {
            sectionTitleLayout.setVisibility(GONE);
            WidgetUtil.setTopPadding(contentLayout, Dp.toPx(17, getContext()));
        }
    }

    /**
     * Captures the review and the incentivized flag in a fresh lambda. bindButtonClicks passes
     * false for both edit entries and true only for incentivizeButton.
     */
    private View.OnClickListener createModifyClickListener(
            final ReviewContentVO review,
            final boolean isIncentivizedReview
    ) {
        return v -> onModifyClick(isIncentivizedReview, review, v);
    }

    private void bindSurvey(ReviewContentVO review) {
        // Runs only when the review has no blind reason. With a blind reason, none of the survey
        // views is touched.
        if (review.getBlindreason() == null) {
            // All three survey views are hidden first. At most one of them is shown again below.
            sizeReviewLayout.setVisibility(GONE);
            sizeReviewGrid.setVisibility(GONE);
            surveyAnswerTable.setVisibility(GONE);
            // The unified survey answer wins when it has a type: LINEAR fills the text flexbox and
            // GRID fills the size grid. Any other type leaves all three hidden. Without a typed
            // unified answer, the legacy table is bound with the theme.
            if (review.getUnifiedReviewSurveyAnswer() != null && StringUtil.isNotEmpty(review.getUnifiedReviewSurveyAnswer().getType())) {
                final String type = review.getUnifiedReviewSurveyAnswer().getType();
                if (UnifiedReviewType.LINEAR.name().equals(type)) {
                    bindLinearSurvey(review.getUnifiedReviewSurveyAnswer());
                } else if (UnifiedReviewType.GRID.name().equals(type)) {
                    bindGridSurvey(review.getUnifiedReviewSurveyAnswer());
                }
            } else {
                surveyAnswerTable.setAnswers(review.getReviewSurveyAnswers(), theme, false);
            }
        }
    }

    @NonNull
    private ArrayList<Object> collectAttachments(ReviewContentVO review) {
        // Order is fixed: an upload placeholder first, then video infos, then image infos. For
        // example, a running upload with 2 videos and 3 images gives 6 items, with the placeholder
        // at index 0. The blind flag is copied onto an item only when a blind reason exists.
        ArrayList<Object> merged = new ArrayList<>();

        // The upload manager is keyed by the review id as a string, the same key bindAttachments
        // checks.
        if (ReviewVideoUploadTaskManager.getInstance().isUploading(String.valueOf(review.getReviewId()))) {
            // A new placeholder with UPLOADING status stands in for the video that is still being
            // uploaded.
            ReviewVideoVO reviewVideoVO = new ReviewVideoVO();
            if (review.getBlindreason() != null) {
                reviewVideoVO.setBlind(review.isBlinded());
            }
            reviewVideoVO.setStatus(ReviewVideoVO.ReviewVideoStatus.UPLOADING);
            merged.add(reviewVideoVO);
        }

        if (CollectionUtil.isNotEmpty(review.getVideoAttachments())) {
            for (ReviewVideoAttachmentInfoVO it : review.getVideoAttachments()) {
                if (review.getBlindreason() != null) {
                    it.setBlind(review.isBlinded());
                }
                // Writes the review id into each video info taken from the review model, so those
                // objects are changed in place.
                it.setReviewId(review.getReviewId());
                merged.add(it);
            }
        }

        if (CollectionUtil.isNotEmpty(review.getAttachments())) {
            for (ReviewAttachmentInfoVO it : review.getAttachments()) {
                if (review.getBlindreason() != null) {
                    it.setBlind(review.isBlinded());
                }
                merged.add(it);
            }
        }
        return merged;
    }

    private void bindRepurchaseTag(ReviewTagsVO tags) {
        // Null tags hide the tag. Otherwise TagUtil.bindBadge decides its content and visibility,
        // and bindTitleAndContent reads that visibility right after this call.
        if (tags == null) {
            repurchaseTag.setVisibility(GONE);
            return;
        }

        TagUtil.bindBadge(repurchaseTag, tags.getTitleRepurchaseTag());
    }

    @Nullable
    private TextView createSurveyItemView(final @Nullable UnifiedReviewContentVO item){
        // A null item gives null, and bindLinearSurvey skips it.
        if(item == null){
            return null;
        }
        // The question spans and the answer spans are appended back to back with no separator, so
        // any spacing must come from the attributes themselves.
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        contentBuilder.append(SpannedUtil.buildSpanned(getContext(), item.getQuestion()))
                .append(SpannedUtil.buildSpanned(getContext(), item.getAnswer()));

        TextView view = new TextView(getContext());
        view.setIncludeFontPadding(false);
        view.setText(contentBuilder);
        return view;
    }

    private void bindRluxLayout(@NonNull ReviewContentVO review) {
        // Only the RLUX theme changes anything here. It runs after the header, content and click
        // binders, so its styling overrides theirs.
        if (theme != Theme.RLUX) return;

        // The standard header and the RLUX info container are looked up on every bind. Both ids
        // must exist in the layout, because neither lookup is null-checked.
        View sRL = itemView.findViewById(com.telvilia.mobile.domain.review.R.id.review_header_layout);
        sRL.setVisibility(GONE);
        itemView.findViewById(com.telvilia.mobile.domain.review.R.id.rlux_review_info_container).setVisibility(VISIBLE);

        // Hides the product name and vendor text that the header binder showed, since the RLUX
        // container has its own product name view.
        optionName.setVisibility(GONE);
        if (vendorName != null) vendorName.setVisibility(GONE);
        // Same fallback as the header: raw displayWriter when the display name is empty, otherwise
        // the formatted display name.
        if (userNameRlux != null) {
            String displayName;
            if (StringUtil.isEmpty(review.getDisplayName())) {
                displayName = review.getDisplayWriter();
            } else {
                displayName = ReviewCommon.formatDisplayName(itemView.getContext(), review.getDisplayName());
            }
            WidgetUtil.bindText(userNameRlux, displayName);
        }
        if (productNameRlux != null) {
            productNameRlux.setVisibility(VISIBLE);
            productNameRlux.setText(StringUtil.emptyIfNull(review.getItemName()));
            // OR-ing the underline flag keeps any paint flags the view already has.
            productNameRlux.setPaintFlags(productNameRlux.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Wires the RLUX product name to the same onProductClick2 path as productLayout and
            // optionName.
            bindThrottledClick(review, productNameRlux);
        }
        if (starRatingRlux != null) {
            starRatingRlux.setRating(review.getRating());
            starRatingRlux.applyTheme(theme);
        }
        if (writtenDateRlux != null) {
            writtenDateRlux.setText(DateUtil.format("yyyy.MM.dd", review.getCreatedAt()));
        }
        // The report and edit links get the bold blue-gray style with a right arrow.
        if (reportReview != null) styleArrowTextView(reportReview);
        if (editReview != null) styleArrowTextView(editReview);
        if (itemTitle != null) {
            itemTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), com.telvilia.mobile.domain.review.R.color.rds_bluegray_1000));
            // Title and usefulInfo sizes are given in dip, while content uses the one-argument
            // setTextSize, which is in sp.
            itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // The top margins are changed in place, and only when the params are
            // MarginLayoutParams. Other params types are left unchanged.
            if (itemTitle.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) itemTitle.getLayoutParams()).topMargin = 
                    Dp.dpToPx(itemView.getContext(), 16);
            }
        }
        if (content != null) {
            content.setTextSize(14);
            content.setTextColor(ContextCompat.getColor(itemView.getContext(), com.telvilia.mobile.domain.review.R.color.rds_bluegray_1000));
            if (content.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).topMargin = 
                    Dp.dpToPx(itemView.getContext(), 8);
            }
        }
        if (usefulInfo != null) {
            usefulInfo.setTextColor(ContextCompat.getColor(itemView.getContext(), com.telvilia.mobile.domain.review.R.color.rds_bluegray_1000));
            usefulInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }

        // Both vote buttons are restyled together, and only when both exist.
        if (helpfulButton != null && unhelpfulButton != null) {
            styleHelpfulButton(helpfulButton);
            styleHelpfulButton(unhelpfulButton);
        }

        // Computed before either title-info binding so it can decide the name container's
        // visibility afterwards.
        boolean titleInfoEmpty = review.getTitleInfo() == null && review.getSduiTitleInfo() == null;
        
        if (titleInfoLayout != null) {
            // The server-driven title info takes priority. Otherwise the static title info is
            // bound with click handlers, even when it is null. Each path gets three callbacks, for
            // the reviewer, challenger help and rank, plus a final argument of -1.
            if (review.getSduiTitleInfo() != null) {
                ReviewUiUtilKt.bindDynamicLayout(titleInfoLayout, review.getSduiTitleInfo(),
                        (view, action) -> onTitleReviewerAction(review, view, action),
                        (view, action) -> onTitleChallengerAction(view, action),
                        (view, action) -> onTitleRankAction(view, action),
                        -1);
            } else {
                ReviewUiUtilKt.bindReviewerClickHandlers(titleInfoLayout, review.getTitleInfo(),
                        (view, action) -> onTitleReviewerClickAction(review, view, action),
                        (view, action) -> onTitleChallengerClickAction(view, action),
                        (view, action) -> onTitleRankClickAction(view, action),
                        -1);
            }
        }

        // 동적/정적 titleInfo 가 모두 없을 경우에만 name container 를 노출
        if (rluxNameContainer != null) {
            rluxNameContainer.setVisibility(titleInfoEmpty ? VISIBLE : GONE);
        }
    }

    @Override
    public void initViews(View parent) {
        // The casts require these ids to be a LinearLayout or RelativeLayout, otherwise
        // ClassCastException. The V2 and RLUX lookups can return null and are null-checked later.
        // Most others are used without checks.
        contentBody = (LinearLayout) parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_body);
        badgeLayout = (LinearLayout) parent.findViewById(com.telvilia.mobile.domain.review.R.id.reviewer_badge_layout);
        blindTitle = parent.findViewById(com.telvilia.mobile.domain.review.R.id.item_blind_title);
        userId = parent.findViewById(com.telvilia.mobile.domain.review.R.id.user_id);
        writtenDate = parent.findViewById(com.telvilia.mobile.domain.review.R.id.written_date);
        optionName = parent.findViewById(com.telvilia.mobile.domain.review.R.id.item_option_name);
        optionNameTitle = parent.findViewById(com.telvilia.mobile.domain.review.R.id.item_option_name_title);
        content = parent.findViewById(com.telvilia.mobile.domain.review.R.id.item_content);
        reviewerProfileImage = parent.findViewById(com.telvilia.mobile.domain.review.R.id.reviewer_profile_image);
        helpfulLayout = (LinearLayout) parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_helpful_layout);
        usefulInfo = parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_useful_info);
        usefulInfoIcon = parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_useful_info_icon);
        helpfulButton = parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_helpful);
        unhelpfulButton = parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_unhelpful);
        
        // V2 컴포넌트들
        helpfulLayoutV2 = parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_helpful_layout_v2);
        helpfulButtonV2 = parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_helpful_v2);
        unhelpfulButtonV2 = parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_unhelpful_v2);
        reportReviewV2 = parent.findViewById(com.telvilia.mobile.domain.review.R.id.report_review_v2);
        
        productLayout = (LinearLayout) parent.findViewById(com.telvilia.mobile.domain.review.R.id.product_layout);
        productImage = parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_product_image);
        imageBlindText = parent.findViewById(com.telvilia.mobile.domain.review.R.id.image_blind_text);
        repurchaseTag = parent.findViewById(com.telvilia.mobile.domain.review.R.id.title_repurchase_tag);
        itemTitle = parent.findViewById(com.telvilia.mobile.domain.review.R.id.item_title);
        ratingStarLayout = (RelativeLayout) parent.findViewById(com.telvilia.mobile.domain.review.R.id.rating_star_layout);
        ratingStar = parent.findViewById(com.telvilia.mobile.domain.review.R.id.small_star_ratingbar_rds);
        reportReview = parent.findViewById(com.telvilia.mobile.domain.review.R.id.report_review);
        imageSlideLayout = (RelativeLayout) parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_image_slide_layout);
        lastDivider = parent.findViewById(com.telvilia.mobile.domain.review.R.id.last_divider);
        editReview = parent.findViewById(com.telvilia.mobile.domain.review.R.id.edit_review);
        surveyAnswerTable = parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_item_survey_table);
        blindReasonBox = parent.findViewById(com.telvilia.mobile.domain.review.R.id.item_blind_reason);
        sizeReviewLayout = parent.findViewById(com.telvilia.mobile.domain.review.R.id.product_size_review_layout);
        sizeReviewGrid = parent.findViewById(com.telvilia.mobile.domain.review.R.id.product_size_review_grid_layout);
        sectionTitleLayout = parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_section_title_flexbox);
        contentLayout = parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_content_layout);
        vendorName = parent.findViewById(com.telvilia.mobile.domain.review.R.id.vendor_name);
        translationStatus = parent.findViewById(com.telvilia.mobile.domain.review.R.id.translation_status);
        // An 8dp horizontal padding and a 70dp image size for the attachment slide are computed
        // from the parent view's density.
        int imagePadding = Dp.dpToPxWithView(parent, 8);
        attachedImageSlide = parent.findViewById(com.telvilia.mobile.domain.review.R.id.review_image_slide);
        attachedImageSlide.setImageWidthHeight(Dp.dpToPxWithView(parent, 70));
        attachedImageSlide.setPadding(imagePadding, 0, imagePadding, 0);
        // Shared-element transition names. Both views must exist here, since they are dereferenced
        // without checks.
        reviewerProfileImage.setTransitionName("profileImage");
        productImage.setTransitionName("productImage");
        itemTranslationStatus = parent.findViewById(com.telvilia.mobile.domain.review.R.id.item_translation_status);

        // Rlux
        rluxSubContainer = parent.findViewById(com.telvilia.mobile.domain.review.R.id.rlux_review_info_sub_container);
        userNameRlux = parent.findViewById(com.telvilia.mobile.domain.review.R.id.user_name_rlux);
        productNameRlux = parent.findViewById(com.telvilia.mobile.domain.review.R.id.product_name_rlux);
        starRatingRlux = parent.findViewById(com.telvilia.mobile.domain.review.R.id.star_rating_rlux);
        writtenDateRlux = parent.findViewById(com.telvilia.mobile.domain.review.R.id.written_date_rlux);
        titleInfoLayout = parent.findViewById(com.telvilia.mobile.domain.review.R.id.rlux_title_info_flexbox);
        rluxNameContainer = parent.findViewById(com.telvilia.mobile.domain.review.R.id.rlux_review_name_container);
        editReviewRightOfRating = parent.findViewById(com.telvilia.mobile.domain.review.R.id.edit_review_right_of_rating);
        incentivizeButton = parent.findViewById(com.telvilia.mobile.domain.review.R.id.incentivize_button);
        incentiveInfo = parent.findViewById(com.telvilia.mobile.domain.review.R.id.incentivize_info);
        modifyReviewLayout = parent.findViewById(com.telvilia.mobile.domain.review.R.id.modify_review_layout);
    }

    @Override
    public void setActivityType(ReviewActivityType activityType) {
        // Stores into the inherited field that bind, the header binder, badge binding and
        // background all read. It should be called before bind for the type to take effect on that
        // bind.
        this.activityType = activityType;
    }

    @Override
    public void bind(Object object) {
        // Objects that are not ReviewContentVO are ignored: no view changes and no bound callback.
        if (object instanceof ReviewContentVO) {
            final ReviewContentVO review = (ReviewContentVO) object;
            // With the member-migration flag on, authorship comes from the model's own flag.
            // Otherwise the member id is compared with the current user, and only when the member
            // and a non-empty id exist.
            if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                isMyReview = review.getMyReview();
            } else if (review.getMember() != null) {
                final String memberId = review.getMember().getId();
                if (StringUtil.isNotEmpty(memberId)) {
                    isMyReview = ReviewCommon.isCurrentUser(memberId);
                }
            }

            // isMyReview must be settled before these calls, because the background, header,
            // content, vote UI, attachments and reviewer image all branch on it.
            applyBackground();
            bindProductAndRating(review);
            bindContent(review);
            bindBadges(review.getReviewerBadges());
            bindActivityVisibility(activityType);
            bindClicks(review);
            bindRluxLayout(review);
            bindIncentive(review);

            if (boundListener != null) {
                boundListener.onItemBound(review);
            }
        }
    }

    private void adjustButtonLayout(Button button, ViewGroup.LayoutParams layoutParams) {
        // Edits the params object that resizeButton receives: height becomes MATCH_PARENT. The
        // button also allows multiple lines, gets 8dp top and bottom padding and a 40dp minimum
        // height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        final int defaultVerticalPadding = Dp.toPx(8, getContext());

        button.setSingleLine(false);
        button.setPadding(button.getPaddingLeft(), defaultVerticalPadding, button.getPaddingRight(), defaultVerticalPadding);
        button.setMinimumHeight(Dp.toPx(40, getContext()));
    }

    private void onModifyClick(
            final boolean isIncentivizedReview,
            final ReviewContentVO review,
            final View clickedView) {
        // Only incentivizeButton's listener passes true, and that path sends the incentive
        // button's click logs before forwarding.
        if (isIncentivizedReview) {
            ComponentLogFacade.sendClickLogsForObject(review.getIncentivizeButton().getLogging());
        }
        if (clickListener != null) {
            // Ids are passed as strings built with String.valueOf, for example a vendorItemId of 0
            // becomes "0". The modify URL and vendor id are passed unchanged.
            clickListener.onModifyReviewClick(
                    String.valueOf(review.getProductId()),
                    String.valueOf(review.getVendorItemId()),
                    String.valueOf(review.getReviewId()),
                    String.valueOf(review.getSellerReviewId()),
                    review.getVendorId(),
                    review.getModifyUrl(),
                    isIncentivizedReview
            );
        }
    }

    private void onHelpfulClick(
            final DeviceUser deviceUser,
            final ReviewContentVO review,
            final View clickedView) {
        // A second tap on an already selected button is ignored, so the vote is not sent twice.
        if (helpfulButton.isSelected()) {
            return;
        }
        // The selection flips locally only when the device user reports being logged in. The
        // listener is still called either way.
        if (deviceUser.isCoupangLogin()) {
            helpfulButton.setSelected(true);
            unhelpfulButton.setSelected(false);
        }
        if (clickListener != null) {
            clickListener.onHelpfulButtonClick(
                    String.valueOf(review.getProductId()),
                    String.valueOf(review.getReviewId()),
                    String.valueOf(review.getSellerReviewId())
            );
        }
    }

    private void onUnhelpfulClick(
            final DeviceUser deviceUser,
            final ReviewContentVO review,
            final View clickedView) {
        // Mirror of the helpful handler: repeats are ignored, and the local state flips only for
        // logged-in users.
        if (unhelpfulButton.isSelected()) {
            return;
        }
        if (deviceUser.isCoupangLogin()) {
            unhelpfulButton.setSelected(true);
            helpfulButton.setSelected(false);
        }
        if (clickListener != null) {
            clickListener.onUnhelpfulButtonClick(
                    String.valueOf(review.getProductId()),
                    String.valueOf(review.getReviewId()),
                    String.valueOf(review.getSellerReviewId())
            );
        }
    }

    private void onHelpfulV2Click(
            final DeviceUser deviceUser,
            final ReviewContentVO review,
            final View clickedView) {
        // V2 variant. It toggles only the V2 buttons and calls the same listener method as the
        // classic helpful button.
        if (helpfulButtonV2.isSelected()) {
            return;
        }
        if (deviceUser.isCoupangLogin()) {
            helpfulButtonV2.setSelected(true);
            unhelpfulButtonV2.setSelected(false);
        }
        if (clickListener != null) {
            clickListener.onHelpfulButtonClick(
                    String.valueOf(review.getProductId()),
                    String.valueOf(review.getReviewId()),
                    String.valueOf(review.getSellerReviewId())
            );
        }
    }

    private void onUnhelpfulV2Click(
            final DeviceUser deviceUser,
            final ReviewContentVO review,
            final View clickedView) {
        // V2 variant of the unhelpful handler, sharing the listener method with the classic
        // unhelpful button.
        if (unhelpfulButtonV2.isSelected()) {
            return;
        }
        if (deviceUser.isCoupangLogin()) {
            unhelpfulButtonV2.setSelected(true);
            helpfulButtonV2.setSelected(false);
        }
        if (clickListener != null) {
            clickListener.onUnhelpfulButtonClick(
                    String.valueOf(review.getProductId()),
                    String.valueOf(review.getReviewId()),
                    String.valueOf(review.getSellerReviewId())
            );
        }
    }

    private void onReportClick(
            final ReviewContentVO review,
            final View clickedView) {
        // Sends the review id and the seller review id as strings.
        if (clickListener != null) {
            clickListener.onReportReviewClick(String.valueOf(review.getReviewId()),
                    String.valueOf(review.getSellerReviewId()));
        }
    }

    private void onReportV2Click(
            final ReviewContentVO review,
            final View clickedView) {
        // Same forwarding as the classic report link. It is bound only when the V2 report view
        // exists.
        if (clickListener != null) {
            clickListener.onReportReviewClick(String.valueOf(review.getReviewId()),
                    String.valueOf(review.getSellerReviewId()));
        }
    }

    private void onProductClick2(
            final ReviewContentVO review,
            final View clickedView,
            final Unit aVoid) {
        // The emitted Unit is not used. The review and the clicked view are forwarded.
        if (clickListener != null) {
            clickListener.onProductClick(review, clickedView);
        }
    }

    private void onReviewerClick2(
            final ReviewContentVO review,
            final View clickedView) {
        // The migration flag decides the callback. V2 gets the model's myReview flag, the review
        // id and the vendor item id. Legacy gets the member email and id. A null member gives null
        // email and id. Both pass reviewerProfileImage, not the clicked view.
        if (clickListener == null) {
            return;
        }

        final ReviewMemberVO member = review.getMember();
        if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            clickListener.onReviewerClickV2(
                    reviewerProfileImage,
                    member != null ? member.getEmail() : null,
                    review.getMyReview(),
                    review.getReviewId(),
                    review.getVendorItemId()
            );
        } else {
            clickListener.onReviewerClick(
                    reviewerProfileImage,
                    member != null ? member.getEmail() : null,
                    member != null ? member.getId() : null
            );
        }
    }

    private void onReviewerProfileClick(
            final ReviewContentVO review,
            final View clickedView) {
        // Same dispatch as onReviewerClick2. It is kept separate so the profile image has its own
        // listener instance.
        if (clickListener == null) {
            return;
        }

        final ReviewMemberVO member = review.getMember();
        if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            clickListener.onReviewerClickV2(
                    reviewerProfileImage,
                    member != null ? member.getEmail() : null,
                    review.getMyReview(),
                    review.getReviewId(),
                    review.getVendorItemId()
            );
        } else {
            clickListener.onReviewerClick(
                    reviewerProfileImage,
                    member != null ? member.getEmail() : null,
                    member != null ? member.getId() : null
            );
        }
    }

    private void onChallengerHelpIconClick(View view) {
        // Bound to VINE_REVIEWER badges in bindBadges.
        if (clickListener != null) {
            clickListener.onChallengerHelpClick();
        }
    }

    private void onRankIconClick2(View view) {
        // Bound to TOP_REVIEWER badges in bindBadges.
        if (clickListener != null) {
            clickListener.onRankIconClick();
        }
    }

    private boolean onTitleReviewerAction(@NonNull ReviewContentVO review,
                                          @NonNull View view,
                                          @NonNull ActionVO action) {
        // Used for the server-driven title info. It dispatches like onReviewerClick2 and returns
        // true whether or not a listener is set.
        if (clickListener != null) {
            final ReviewMemberVO member = review.getMember();
            if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                clickListener.onReviewerClickV2(
                        reviewerProfileImage,
                        member != null ? member.getEmail() : null,
                        review.getMyReview(),
                        review.getReviewId(),
                        review.getVendorItemId()
                );
            } else {
                clickListener.onReviewerClick(
                        reviewerProfileImage,
                        member != null ? member.getEmail() : null,
                        member != null ? member.getId() : null
                );
            }
        }
        return true;
    }

    private boolean onTitleChallengerAction(@NonNull View view, @NonNull ActionVO action) {
        // Returns true whether or not a listener is set.
        if (clickListener != null) {
            clickListener.onChallengerHelpClick();
        }
        return true;
    }

    private boolean onTitleRankAction(@NonNull View view, @NonNull ActionVO action) {
        // Returns true whether or not a listener is set.
        if (clickListener != null) {
            clickListener.onRankIconClick();
        }
        return true;
    }

    private boolean onTitleReviewerClickAction(@NonNull ReviewContentVO review,
                                               @NonNull View view,
                                               @NonNull ActionVO action) {
        // Used for the static title info. Its dispatch is identical to onTitleReviewerAction.
        if (clickListener != null) {
            final ReviewMemberVO member = review.getMember();
            if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                clickListener.onReviewerClickV2(
                        reviewerProfileImage,
                        member != null ? member.getEmail() : null,
                        review.getMyReview(),
                        review.getReviewId(),
                        review.getVendorItemId()
                );
            } else {
                clickListener.onReviewerClick(
                        reviewerProfileImage,
                        member != null ? member.getEmail() : null,
                        member != null ? member.getId() : null
                );
            }
        }
        return true;
    }

    private boolean onTitleChallengerClickAction(@NonNull View view, @NonNull ActionVO action) {
        // Static title-info twin of onTitleChallengerAction.
        if (clickListener != null) {
            clickListener.onChallengerHelpClick();
        }
        return true;
    }

    private boolean onTitleRankClickAction(@NonNull View view, @NonNull ActionVO action) {
        // Static title-info twin of onTitleRankAction.
        if (clickListener != null) {
            clickListener.onRankIconClick();
        }
        return true;
    }

    /** 버튼의 레이아웃 파라미터를 갱신해 높이와 여백을 다시 맞춘다 */
    private void resizeButton(Button button) {
        // updateLayoutParams hands the button's params to adjustButtonLayout as plain
        // LayoutParams, so the height change applies to any params type.
        WidgetUtilKt.updateLayoutParams(button, ViewGroup.LayoutParams.class, (viewLayoutParams) -> adjustButtonLayout(button, viewLayoutParams));
    }

    /** 버튼 왼쪽 drawable 크기를 14dp 로 맞춘다 */
    private void shrinkDrawables(Button button) {
        // getCompoundDrawables returns left, top, right and bottom in that order. Only index 0 is
        // resized, and the others are passed back unchanged.
        Drawable drawables[] = button.getCompoundDrawables();

        Drawable leftDrawable = drawables[0];
        if (leftDrawable != null) {
            int newSize = Dp.dpToPx(getContext(), 14);
            leftDrawable.setBounds(0, 0, newSize, newSize);
            button.setCompoundDrawables(leftDrawable, drawables[1], drawables[2], drawables[3]);
        }
    }

    private void bindHelpfulClickListeners(final ReviewContentVO review) {
        // The device user is fetched from the module manager on each bind and captured by both
        // lambdas. Re-binding replaces both listeners with ones that capture the new review.
        final DeviceUser deviceUser = (DeviceUser) ModuleManager.requireModule(CommonModule.DEVICE_USER);
        ClickHookDispatcher.setOnClickListener(
                helpfulButton, view -> onHelpfulClick(deviceUser, review, view)
        );
        ClickHookDispatcher.setOnClickListener(
                unhelpfulButton, view -> onUnhelpfulClick(deviceUser, review, view)
        );
    }

    private void bindHelpfulV2ClickListeners(final ReviewContentVO review) {
        // Called only from bindHelpfulV2Buttons, which already checks both buttons. This check
        // covers any other caller.
        if (helpfulButtonV2 == null || unhelpfulButtonV2 == null) {
            return;
        }

        final DeviceUser deviceUser = (DeviceUser) ModuleManager.requireModule(CommonModule.DEVICE_USER);
        ClickHookDispatcher.setOnClickListener(
                helpfulButtonV2, view -> onHelpfulV2Click(deviceUser, review, view)
        );
        ClickHookDispatcher.setOnClickListener(
                unhelpfulButtonV2, view -> onUnhelpfulV2Click(deviceUser, review, view)
        );
    }

    private void bindButtonClicks(final ReviewContentVO review) {
        // All three edit entries are wired on every bind, whether or not bindIncentive later shows
        // them.
        ClickHookDispatcher.setOnClickListener(editReview, createModifyClickListener(review, false));
        ClickHookDispatcher.setOnClickListener(editReviewRightOfRating, createModifyClickListener(review, false));
        ClickHookDispatcher.setOnClickListener(incentivizeButton, createModifyClickListener(review, true));
    }

    private void bindProductClicks(final ReviewContentVO review) {
        // The product layout and the option name both route to onProductClick2.
        bindThrottledClick(review, productLayout);
        bindThrottledClick(review, optionName);
    }

    private void bindReviewerImage(ReviewContentVO review) {
        // Starts from the empty profile placeholder, so every early return leaves the default
        // image and not a recycled one.
        reviewerProfileImage.setImageResource(R.drawable.empty_pimg_profile);

        final ReviewerImage reviewerImage = review.getReviewerDisplayImage();
        if (reviewerImage == null) {
            return;
        }
        String imageUrl = reviewerImage.getDisplayImageThumbnailPath();
        if (StringUtil.isEmpty(imageUrl)) {
            return;
        }

        // 타인의 비공개 이미지 처리
        if (!isMyReview && reviewerImage.isDisplayImagePrivate()) {
            return;
        }

        if (StringUtil.isNotEmpty(imageUrl)) {
            // For non-authors a blinded image is replaced with the blind drawable. Everything else
            // is loaded from the URL with the empty profile drawable as placeholder.
            if (!isMyReview && reviewerImage.isDisplayImageBlinded()) {
                reviewerProfileImage.setImageResource(R.drawable.blind_profile);
            } else {
                reviewerProfileImage.loadImage(imageUrl, R.drawable.empty_pimg_profile);
            }
        }
    }

    private void bindReportClicks(final ReviewContentVO review) {
        // reportReviewV2 is optional and wired only when the layout defines it.
        ClickHookDispatcher.setOnClickListener(reportReview, view -> onReportClick(review, view));
        if (reportReviewV2 != null) {
            ClickHookDispatcher.setOnClickListener(reportReviewV2, view -> onReportV2Click(review, view));
        }
    }

    private void bindReviewerProfileClicks(final ReviewContentVO review) {
        // A disabled reviewer profile makes the name views and the profile image unclickable
        // instead of binding listeners.
        if (review.isDisableReviewerProfile()) {
            userId.setClickable(false);
            if (rluxSubContainer != null) rluxSubContainer.setClickable(false);
            if (userNameRlux != null) userNameRlux.setClickable(false);
            reviewerProfileImage.setClickable(false);
        } else {
            // The name views and the RLUX container share one listener instance. The profile image
            // gets its own handler with the same dispatch.
            View.OnClickListener listener = (view) -> onReviewerClick2(review, view);
            ClickHookDispatcher.setOnClickListener(userId, listener);
            if (rluxSubContainer != null) ClickHookDispatcher.setOnClickListener(rluxSubContainer, listener);
            if (userNameRlux != null) ClickHookDispatcher.setOnClickListener(userNameRlux, listener);
            ClickHookDispatcher.setOnClickListener(reviewerProfileImage, (view) -> onReviewerProfileClick(review, view));
        }
    }

    /** 배경 색상 값이 넘어오면 해당 색상의 라운드 배경을 적용 */
    private void applyBackgroundBox(View view,
                                    @Nullable UnifiedReviewBackgroundVO background) {
        // A null view is a no-op. With no background model, or a color WidgetUtil cannot parse,
        // white is used. For example, a null background gives white, and padding and margins are
        // left as they were.
        if (view == null) {
            return;
        }
        int defaultBackground = getResources().getColor(com.telvilia.mobile.domain.review.R.color.rds_white);
        int backgroundColor = background != null ? WidgetUtil.parseColorOrDefault(background.getColor(), defaultBackground) : defaultBackground;
        // The rounded drawable is tinted with the chosen color and set as the view's background.
        ViewCompat.setBackground(view, WidgetUtil.createColoredDrawable(getContext(), com.telvilia.mobile.domain.review.R.drawable.review_bg_radius4, backgroundColor));

        // 컬러가 변경되는 경우, margin 과 padding을 추가해줘야함
        if (defaultBackground != backgroundColor) {
            // Only a non-white color adds 12dp padding on every side and 18dp left and right
            // margins.
            int value = Dp.toPx(12, getContext());
            WidgetUtil.setPadding(view, value, value, value, value);

            int value2 = Dp.toPx(18, getContext());
            WidgetUtil.setLeftMargin(view, value2);
            WidgetUtil.setRightMargin(view, value2);
        }
    }

    private void bindGridSurvey(final @Nullable UnifiedReviewSurveyAnswerVO answer){
        // A missing answer or empty content list hides the grid. Otherwise the grid is populated,
        // given its background box, then shown.
        if(answer == null || CollectionUtil.isEmpty(answer.getContents())){
            sizeReviewGrid.setVisibility(GONE);
        }else {
            sizeReviewGrid.populate(answer.getContents(), false);
            applyBackgroundBox(sizeReviewGrid, answer.getBackground());
            sizeReviewGrid.setVisibility(VISIBLE);
        }
    }

    private void bindLinearSurvey(final @Nullable UnifiedReviewSurveyAnswerVO answer){
        // Old children are removed first, so a recycled row never accumulates survey items.
        sizeReviewLayout.removeAllViews();
        if(answer == null || CollectionUtil.isEmpty(answer.getContents())){
            sizeReviewLayout.setVisibility(GONE);
            return;
        }
        boolean firstItem = true;
        for(UnifiedReviewContentVO item:answer.getContents()){
            // This local shadows the itemView field inside the loop.
            View itemView = createSurveyItemView(item);
            if(itemView != null){
                // firstItem stays true until the first MULTIPLE_CHOICE item, and only that item
                // starts a new flex line. For example, types [other, MULTIPLE_CHOICE,
                // MULTIPLE_CHOICE] wrap only before the second item.
                if(firstItem && ReviewSectionType.MULTIPLE_CHOICE.name().equals(item.getSectionType())){
                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setWrapBefore(true);
                    itemView.setLayoutParams(layoutParams);
                    firstItem = false;
                }
                sizeReviewLayout.addView(itemView);
            }
        }
        // The background box is applied after the items are added, then the layout is shown.
        applyBackgroundBox(sizeReviewLayout, answer.getBackground());
        sizeReviewLayout.setVisibility(VISIBLE);
    }

    private void bindVendorDescription(@Nullable ReviewContentVO review) {
        // Layouts without a vendor view skip this entirely.
        if (vendorName == null) return;

        // vendorInfo 에 description 이 없는 경우, vendor 에서 추가로 검사
        if (review == null ||
            review.getVendorInfo() == null ||
            review.getVendorInfo().getDescription() == null) {

            // The fallback vendor description is built into a Spanned. With neither description,
            // the view is hidden.
            if (review == null || review.getVendor() == null || review.getVendor().getDescription() == null) {
                vendorName.setVisibility(GONE);
            } else {
                List<TextAttributeVO> description = review.getVendor().getDescription();
                vendorName.setText(SpannedUtil.buildSpanned(getContext(), description));
                vendorName.setVisibility(VISIBLE);
            }
        } else {
            // The vendorInfo description wins and is rendered as rich text.
            TextHelperKt.renderRichText(vendorName, review.getVendorInfo().getDescription());
            vendorName.setVisibility(VISIBLE);
        }
    }

    private void bindActivityVisibility(ReviewActivityType activityType) {
        // The activity type tested here shows the product layout, hides the reviewer image and
        // names, and colors the divider gray 700. Other types show the reviewer views with a light
        // gray divider.
        if (activityType != null && activityType == ReviewActivityType.MY_COUPANG) {
            productLayout.setVisibility(VISIBLE);
            reviewerProfileImage.setVisibility(GONE);
            userId.setVisibility(GONE);
            if (userNameRlux != null) userNameRlux.setVisibility(GONE);
            lastDivider.setBackgroundResource(com.telvilia.mobile.rds.elements.R.color.rds_gray_700);
        } else {
            productLayout.setVisibility(GONE);
            reviewerProfileImage.setVisibility(VISIBLE);
            userId.setVisibility(VISIBLE);
            if (userNameRlux != null) userNameRlux.setVisibility(VISIBLE);
            lastDivider.setBackgroundResource(R.color.light_gray_eeeeee);
        }
        // DETAIL additionally hides the last divider.
        if (activityType != null && activityType == ReviewActivityType.DETAIL) {
            lastDivider.setVisibility(GONE);
        }
    }

    public void setBoundListener(
            final OnReviewListItemBoundListener boundListener
    ) {
        // May be set before or after binding. It is read at the end of each bind.
        this.boundListener = boundListener;
    }

    public void setClickListener(OnReviewListItemClickListener reviewListItemClickListener) {
        // May be replaced at any time. Handlers bound earlier read this field when clicked, so the
        // new listener takes effect at once.
        clickListener = reviewListItemClickListener;
    }

    private void bindClicks(final ReviewContentVO review) {
        // The V2 vote listeners are not attached here. bindHelpfulV2Buttons attaches them during
        // bindContent.
        bindReviewerProfileClicks(review);
        bindHelpfulClickListeners(review);
        bindReportClicks(review);
        bindButtonClicks(review);
        bindProductClicks(review);
    }

    private void bindThrottledClick(final ReviewContentVO review, final View view) {
        // Subscribes on each call and passes 500 milliseconds to U0. The subscriber forwards the
        // review, the view and each emitted Unit to onProductClick2.
        RxView.a(view)
                .U0(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onProductClick2(review, view, aVoid));
    }

    private void bindBadges(List<ReviewerBadgeVO> badges) {
        // For the same activity type that bindActivityVisibility singles out, the whole badge row
        // is hidden.
        if (activityType == ReviewActivityType.MY_COUPANG) {
            badgeLayout.setVisibility(GONE);
            return;
        }

        // Existing children are hidden first, so a row that had more badges before shows only the
        // ones bound now.
        for (int j = 0; j < badgeLayout.getChildCount(); j++) {
            badgeLayout.getChildAt(j).setVisibility(GONE);
        }

        if (CollectionUtil.isEmpty(badges)) {
            return;
        }

        ImageView badgeView;
        ReviewerBadgeVO reviewerBadgeVO;
        for (int i = 0; i < badges.size(); i++) {
            reviewerBadgeVO = badges.get(i);

            // A child ImageView at the same index is reused. Otherwise a new 17dp-tall image view
            // with white background and FIT_XY scaling is inserted at that index. For example, 2
            // badges on an empty layout create children 0 and 1.
            if (badgeLayout.getChildAt(i) instanceof ImageView) {
                badgeView = (ImageView) badgeLayout.getChildAt(i);
            } else {
                int height = Dp.dpToPx(getContext(), 17);
                badgeView = new ImageView(getContext());
                badgeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
                badgeView.setAdjustViewBounds(true);
                badgeView.setBackgroundColor(getResources().getColor(android.R.color.white));
                badgeView.setScaleType(ImageView.ScaleType.FIT_XY);
                badgeLayout.addView(badgeView, i);
            }

            // The image is loaded only when a path exists. The same path is used as thumbnail URL,
            // and the load goes through a latency-tracking listener.
            if (StringUtil.isNotEmpty(reviewerBadgeVO.getBadgeImagePath())) {
                ImageLoader.requesterFromContext(getContext())
                        .load(reviewerBadgeVO.getBadgeImagePath())
                        .thumbnailUrl(reviewerBadgeVO.getBadgeImagePath())
                        .dontTransform()
                        .into(badgeView, LatencyManager.create().wrapListenerWithoutPage(reviewerBadgeVO.getBadgeImagePath(), badgeView));
            }
            badgeView.setVisibility(VISIBLE);

            // An empty badge type returns from the whole method, so badges after it are not bound
            // in this call.
            if (StringUtil.isEmpty(reviewerBadgeVO.getReviewerBadgeType())) {
                return;
            }
            // VINE_REVIEWER badges open challenger help and TOP_REVIEWER badges open the rank
            // info. Any other type clears the listener, so a reused view drops its old one.
            if (ReviewerBadgeType.VINE_REVIEWER.name().equals(reviewerBadgeVO.getReviewerBadgeType())) {
                ClickHookDispatcher.setOnClickListener(badgeView, this::onChallengerHelpIconClick);
            } else if (ReviewerBadgeType.TOP_REVIEWER.name().equals(reviewerBadgeVO.getReviewerBadgeType())) {
                ClickHookDispatcher.setOnClickListener(badgeView, this::onRankIconClick2);
            } else {
                ClickHookDispatcher.setOnClickListener(badgeView, null);
            }
        }
    }

    /** rlux 디자인용 도움이 돼요/도움이 안돼요 버튼 스타일링 */
    private void styleHelpfulButton(Button button) {
        // Applies the RLUX selector background and text colors, 13sp bold text and zero vertical
        // padding. The height is changed to MATCH_PARENT in place on the existing params, with a
        // 32dp minimum height.
        button.setBackground(ContextCompat.getDrawable(itemView.getContext(), com.telvilia.mobile.domain.review.R.drawable.selector_rlux_review_helpful_vote_button_bg));
        button.setTextColor(ContextCompat.getColorStateList(getContext(), com.telvilia.mobile.domain.review.R.color.selector_rlux_review_helpful_vote_button_text));
        button.setTypeface(null, Typeface.BOLD);
        button.setTextSize(13);
        button.setPadding(button.getPaddingLeft(), 0, button.getPaddingRight(), 0);

        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        button.setMinimumHeight(Dp.dpToPx(getContext(), 32));
    }

    private void bindTitleAndContent(ReviewContentVO review) {
        // The blind views and text colors are reset first, so a recycled row loses the blind
        // styling of a previous review.
        blindTitle.setVisibility(GONE);
        blindReasonBox.setVisibility(GONE);

        final int reviewContentBaseColor = ContextCompat.getColor(getContext(), com.telvilia.mobile.domain.review.R.color.review_main_black);
        content.setTextColor(reviewContentBaseColor);
        itemTitle.setTextColor(reviewContentBaseColor);
        // Must come before the emptiness test, because that test reads the repurchase tag's
        // visibility.
        bindRepurchaseTag(review.getReviewTags());

        // When headline, content, rich title and rich content are all empty and no repurchase tag
        // shows, the whole body is hidden.
        if (StringUtil.isEmpty(review.getHeadline()) &&
                StringUtil.isEmpty(review.getContent()) &&
                CollectionUtil.isEmpty(review.getRdsTitle()) &&
                CollectionUtil.isEmpty(review.getRdsContent()) &&
                repurchaseTag.getVisibility() != VISIBLE) {
            contentBody.setVisibility(GONE);
        } else {
            contentBody.setVisibility(VISIBLE);
            String contentStr = review.getContent();
            String titleStr = review.getHeadline();
            List contentRds = review.getRdsContent();
            List titleRds = review.getRdsTitle();

            // Plain text wins over the rich list and gets 5dp line spacing, while rich content
            // gets none. Keyword highlighting is used when the highlight model has keywords.
            // Otherwise ReviewCommon builds the highlighted text.
            if (StringUtil.isNotEmpty(contentStr)) {
                content.setLineSpacing(Dp.dpToPxFloat(this, 5), 1f);
                if (review.getContentHighlighting() != null && review.getContentHighlighting().getHighlightKeywords() != null) {
                    ReviewUiUtilKt.highlightKeywords(content, contentStr, review.getContentHighlighting());
                } else {
                    content.setText(
                            ReviewCommon.getHighlightedText(getContext(), review.getContentHighlighting(), contentStr),
                            TextView.BufferType.SPANNABLE
                    );
                }
            } else if (CollectionUtil.isNotEmpty(contentRds)) {
                content.setLineSpacing(Dp.dpToPxFloat(this, 0), 1f);
                TextHelperKt.renderRichText(content, contentRds);
            }

            // The title follows the same plain-before-rich rule, always through ReviewCommon
            // highlighting.
            if (StringUtil.isNotEmpty(titleStr)) {
                itemTitle.setLineSpacing(Dp.dpToPxFloat(this, 5), 1f);
                itemTitle.setText(
                        ReviewCommon.getHighlightedText(getContext(), review.getTitleHighlighting(), titleStr),
                        TextView.BufferType.SPANNABLE
                );
            } else if (CollectionUtil.isNotEmpty(titleRds)) {
                itemTitle.setLineSpacing(Dp.dpToPxFloat(this, 0), 1f);
                TextHelperKt.renderRichText(itemTitle, titleRds);
            }

            // Each view is visible when either of its sources is non-empty.
            WidgetUtil.setVisible(content, StringUtil.isNotEmpty(contentStr) || CollectionUtil.isNotEmpty(contentRds));
            WidgetUtil.setVisible(itemTitle, StringUtil.isNotEmpty(titleStr) || CollectionUtil.isNotEmpty(titleRds));
        }

        // Blinded without a reason shows the formatted blind text, with "-" standing in for an
        // empty content name. With a reason, the reason text is built into the message box.
        if (review.isBlinded()) {
            if (review.getBlindreason() == null) {
                final String blindContentName;
                if (StringUtil.isEmpty(review.getBlindContentName())) {
                    blindContentName = "-";
                } else {
                    blindContentName = review.getBlindContentName();
                }
                String fullBlindText = String.format(
                        getString(com.telvilia.mobile.domain.review.R.string.review_blind_text),
                        blindContentName
                );
                blindTitle.setText(fullBlindText);
                blindTitle.setVisibility(VISIBLE);
            } else {
                blindReasonBox.setVisibility(VISIBLE);
                blindReasonBox.setText(SpannedUtil.buildSpanned(getContext(), review.getBlindreason().getText()));
            }
            // This runs after the visibility set above, so hiding here overrides it for
            // non-authors.
            if (!isMyReview) {
                // 내용과 제목 숨김
                content.setVisibility(GONE);
                itemTitle.setVisibility(GONE);
            } else {
                // 본인 리뷰는 내용과 제목을 회색으로 표시
                content.setTextColor(WidgetUtil.parseColor("#777777"));
                itemTitle.setTextColor(WidgetUtil.parseColor("#777777"));
            }
        }
    }

    /**
     * Callbacks for the actions of a review row. Ids are mostly passed as strings, and the profile
     * image view is passed as the anchor for reviewer clicks.
     */
    public interface OnReviewListItemClickListener {
        void onReviewerClick(@Nullable final View profileImage, @Nullable final String email, @Nullable final String memberId);
        void onReviewerClickV2(@Nullable final View ignoredView, @Nullable final String email, final boolean isMyReview, @Nullable final Long reviewId, @Nullable final Long vendorItemId);
        void onProductClick(final ReviewContentVO review, final @NonNull View view);
        void onModifyReviewClick(@Nullable String productId, @Nullable String itemId, @Nullable String reviewId, @Nullable String sellerReviewId, @Nullable String sellerId, @Nullable String linkUrl, boolean isIncentivizedReview);
        void onHelpfulButtonClick(String productId, String reviewId, String sellerReviewId);
        void onUnhelpfulButtonClick(String productId, String reviewId, String sellerReviewId);
        void onReportReviewClick(String reviewId, String sellerReviewId);
        void onAttachedImageClick(int position, @Nullable List<ReviewAttachmentInfoVO> items, @NonNull String reviewId, @NonNull String productId, long attachmentOffset, @Nullable String viewerExtraParam);
        void onAttachedVideoClick(@Nullable String url, boolean isUploading, int position, @Nullable String reviewId, @Nullable String productId, long attachmentOffset, @Nullable String viewerExtraParam);
        void onChallengerHelpClick();
        void onRankIconClick();
        void onAdditionalInfoIconClick(@Nullable List<TextAttributeVO> descriptions);
    }

    /**
     * Notified after a row has finished binding a review.
     */
    public interface OnReviewListItemBoundListener {
        void onItemBound(@NonNull ReviewContentVO reviewContentVO);
    }
}
