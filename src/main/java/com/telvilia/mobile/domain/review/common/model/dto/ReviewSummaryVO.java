/*
 * Gathers everything a review summary carries: the overall and selected-market rating totals, the
 * review list, seller and product widgets, survey, image and video summaries, filters, tabs,
 * logging payloads and several optional feature blocks. Most members are plain accessors. The
 * filter accessors instead delegate to the nested FilterVO and return null when no filter is
 * stored, so callers need one null check rather than two. Non-primitive fields without @Nullable
 * have no default and read null until set. Setters marked @VisibleForTesting have their visibility
 * widened for tests.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ChipVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class ReviewSummaryVO extends JsonReviewErrorInfoVO implements DTO{
    /**
     * Overall rating totals; its isEmpty() reflects only that object's ratingCount.
     */
    private ReviewRatingSummaryTotalVO ratingSummaryTotal;
    @Nullable
    private ReviewRatingSummaryTotalVO selectedMarketRatingSummaryTotal;
    private ReviewListVO reviews;
    private ReviewSellerWidgetVO sellerWidget; //리뷰 상품 셀러
    private ReviewProductWidgetVO productWidget;
    /**
     * Both disable flags are primitives, so they read false when never written.
     */
    private boolean disableSortLatest;
    private boolean disableSmartFilter;
    @Nullable
    private OneClickReviewVO oneClickReview;

    @Nullable
    private OneClickNudgeReviewVO oneClickNudgeReview;

    @Nullable
    private ReviewMarketTabContainerVO tabContainer;

    @Nullable
    private LoggingVO logging;

    /**
     * Primitive flags that default to false; both have setters below.
     */
    private boolean surveyAvailable;
    private boolean onlyRatingAvailable; //별점만남긴후기
    private ReviewSurveySummaryVO surveySummary;
    @Nullable
    private ReviewSurveySummaryVO recentSurveySummary;
    private ReviewImageSummaryVO attachedImageSummary;
    private ReviewVideoSummaryVO attachedVideoSummary;
    /**
     * The only source for getImageOrVideoFilter, getOptionFilter, getSmartFilter and
     * getSmartFilterButton. Setting it to null makes all four return null.
     */
    @Nullable
    private FilterVO filter;

    @Nullable
    private TabInfoVO tabInfo;

    /**
     * Free-form string rather than an enum, so any value a producer sends is stored as is.
     */
    @Nullable
    private String viewType;
    @Nullable
    private ReviewSummarySocialProofNudgeVO socialProofNudge;
    @Nullable
    private ReviewTextBannerVO noticeMessage;

    @Nullable
    private String expandButtonType;
    @Nullable
    private LoggingVO imagesLogging;

    @Nullable
    private ReviewEmptyVO emptyInfo;

    @Nullable
    private LoggingVO landingLogging;

    /**
     * Null means no sort type has been set; there is no default value.
     */
    @Nullable
    private ReviewConstants.SortType sortType;

    @Nullable
    private ReviewTranslationToggleVO translationToggle;

    /**
     * setAiScoreAttachedImageInfos stores the caller's list reference, so later changes to that
     * list show through this getter.
     */
    @Nullable
    private List<ReviewImageAttachmentInfoVO> aiScoreAttachedImageInfos;

    @Nullable
    private LLMKeywordVO llmKeyword;

    @Nullable
    private ExtraParams extraParams;

    @Nullable
    private ReviewSmartSummaryVO llmSmartSummary;


    /**
     * Starts false and has no setter, so isHideReviewSummaryBottomDivider() returns true only if
     * the field is written directly.
     */
    private boolean isHideReviewSummaryBottomDivider = false;

    public ReviewRatingSummaryTotalVO getRatingSummaryTotal() {
        return ratingSummaryTotal;
    }

    public void setRatingSummaryTotal(ReviewRatingSummaryTotalVO ratingSummaryTotal) {
        this.ratingSummaryTotal = ratingSummaryTotal;
    }

    @Nullable
    public ReviewRatingSummaryTotalVO getSelectedMarketRatingSummaryTotal() {
        return selectedMarketRatingSummaryTotal;
    }


    public ReviewListVO getReviews() {
        return reviews;
    }

    public void setReviews(ReviewListVO reviews) {
        this.reviews = reviews;
    }

    public ReviewSellerWidgetVO getSellerWidget() {
        return sellerWidget;
    }

    public ReviewProductWidgetVO getProductWidget() {
        return productWidget;
    }

    public void setOneClickReview(@Nullable OneClickReviewVO oneClickReview) {
        this.oneClickReview = oneClickReview;
    }

    @Nullable
    public OneClickReviewVO getOneClickReview() {
        return oneClickReview;
    }

    public void setOneClickNudgeReview(@Nullable OneClickNudgeReviewVO oneClickNudgeReview) {
        this.oneClickNudgeReview = oneClickNudgeReview;
    }

    @Nullable
    public OneClickNudgeReviewVO getOneClickNudgeReview() {
        return oneClickNudgeReview;
    }

    /**
     * Returns null when filter is unset; otherwise it returns whatever FilterVO holds, which may
     * itself be null. Callers therefore get one nullable result either way.
     */
    @Nullable
    public ImageOrVideoFilterVO getImageOrVideoFilter() {
        if (filter == null) {
            return null;
        }
        return filter.getImageOrVideoFilter();
    }

    /**
     * Same null guard as getImageOrVideoFilter, applied to the option filter.
     */
    @Nullable
    public OptionFilterVO getOptionFilter() {
        if (filter == null) {
            return null;
        }
        return filter.getOptionFilter();
    }

    /**
     * Named get rather than is, but it returns the primitive flag, which is false by default.
     */
    public boolean getDisableSortLatest() {
        return disableSortLatest;
    }

    public boolean getDisableSmartFilter() {
        return this.disableSmartFilter;
    }

    public ReviewVideoSummaryVO getAttachedVideoSummary() {
        return attachedVideoSummary;
    }

    public void setAttachedVideoSummary(ReviewVideoSummaryVO attachedVideoSummary) {
        this.attachedVideoSummary = attachedVideoSummary;
    }

    public ReviewImageSummaryVO getAttachedImageSummary() {
        return attachedImageSummary;
    }

    public void setAttachedImageSummary(ReviewImageSummaryVO attachedImageSummary) {
        this.attachedImageSummary = attachedImageSummary;
    }

    /**
     * Same null guard, returning the chip used as the smart filter.
     */
    @Nullable
    public ChipVO getSmartFilter() {
        if (filter == null) {
            return null;
        }
        return filter.getSmartFilter();
    }

    /**
     * Same null guard, returning the smart filter button.
     */
    @Nullable
    public ButtonVO getSmartFilterButton () {
        if (filter == null) {
            return null;
        }
        return filter.getSmartFilterButton();
    }

    @Nullable
    public FilterVO getFilter() {
        return filter;
    }

    /**
     * Replacing or clearing the filter changes what all four derived filter getters return from
     * then on.
     */
    public void setFilter(@Nullable FilterVO filter) {
        this.filter = filter;
    }

    @Nullable
    public TabInfoVO getTabInfo() {
        return tabInfo;
    }

    /**
     * Not nullable-annotated, but with no default it still reads null until setSurveySummary is
     * called.
     */
    public ReviewSurveySummaryVO getSurveySummary() {
        return surveySummary;
    }

    public void setSurveySummary(ReviewSurveySummaryVO surveySummary) {
        this.surveySummary = surveySummary;
    }

    @Nullable
    public ReviewSurveySummaryVO getRecentSurveySummary() {
        return recentSurveySummary;
    }

    public boolean isSurveyAvailable() {
        return surveyAvailable;
    }

    public boolean isOnlyRatingAvailable() {
        return onlyRatingAvailable;
    }

    public void setSurveyAvailable(boolean surveyAvailable) {
        this.surveyAvailable = surveyAvailable;
    }

    public void setOnlyRatingAvailable(boolean onlyRatingAvailable) {
        this.onlyRatingAvailable = onlyRatingAvailable;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    @Nullable
    public String getViewType() {
        return viewType;
    }
    @Nullable
    public String getExpandButtonType() {
        return expandButtonType;
    }

    @Nullable
    public ReviewMarketTabContainerVO getTabContainer() {
        return tabContainer;
    }

    @Nullable
    public ReviewSummarySocialProofNudgeVO getSocialProofNudge() {
        return socialProofNudge;
    }

    @Nullable
    public ReviewTextBannerVO getNoticeMessage() {
        return noticeMessage;
    }

    /**
     * Test-only widening; production code reads this through getNoticeMessage.
     */
    @VisibleForTesting
    public void setNoticeMessage(@Nullable ReviewTextBannerVO noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    /**
     * Accepts any string, including null, with no validation.
     */
    public void setViewType(@Nullable String viewType) {
        this.viewType = viewType;
    }

    /**
     * Test-facing setters for image logging and empty-state info; neither field has a production
     * setter.
     */
    @VisibleForTesting
    public void setImagesLogging(@Nullable LoggingVO imagesLogging) {
        this.imagesLogging = imagesLogging;
    }

    @VisibleForTesting
    public void setEmptyInfo(@Nullable ReviewEmptyVO emptyInfo) {
        this.emptyInfo = emptyInfo;
    }

    @Nullable
    public LoggingVO getImagesLogging() {
        return imagesLogging;
    }

    @Nullable
    public ReviewEmptyVO getEmptyInfo() {
        return emptyInfo;
    }

    @Nullable
    public LoggingVO getLandingLogging() {
        return landingLogging;
    }

    public void setLandingLogging(@Nullable LoggingVO landingLogging) {
        this.landingLogging = landingLogging;
    }

    @Nullable
    public ReviewConstants.SortType getSortType() {
        return sortType;
    }

    public void setSortType(@Nullable ReviewConstants.SortType sortType) {
        this.sortType = sortType;
    }


    @Nullable
    public ReviewTranslationToggleVO getTranslationToggle() {
        return translationToggle;
    }

    @Nullable
    public ReviewSmartSummaryVO getLlmSmartSummary() {
        return llmSmartSummary;
    }

    /**
     * Test-facing setter; getLlmSmartSummary returns null unless this or a direct field write has
     * set it.
     */
    @VisibleForTesting
    public void setLlmSmartSummary(@Nullable ReviewSmartSummaryVO llmSmartSummary) {
        this.llmSmartSummary = llmSmartSummary;
    }

    @VisibleForTesting
    public void setTranslationToggle(@Nullable ReviewTranslationToggleVO translationToggle) {
        this.translationToggle = translationToggle;
    }


    @Nullable
    public List<ReviewImageAttachmentInfoVO> getAiScoreAttachedImageInfos() {
        return aiScoreAttachedImageInfos;
    }

    /**
     * Stores the given reference as is and makes no copy.
     */
    public void setAiScoreAttachedImageInfos(@Nullable List<ReviewImageAttachmentInfoVO> aiScoreAttachedImageInfos) {
        this.aiScoreAttachedImageInfos = aiScoreAttachedImageInfos;
    }

    @Nullable
    public LLMKeywordVO getLlmKeyword() {
        return llmKeyword;
    }

    /**
     * Test-facing setter for the keyword block, which otherwise stays null.
     */
    @VisibleForTesting
    public void setLlmKeyword(@Nullable LLMKeywordVO llmKeyword) {
        this.llmKeyword = llmKeyword;
    }

    @Nullable
    public ExtraParams getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(@Nullable ExtraParams extraParams) {
        this.extraParams = extraParams;
    }

    public boolean isHideReviewSummaryBottomDivider() {
        return isHideReviewSummaryBottomDivider;
    }
}
