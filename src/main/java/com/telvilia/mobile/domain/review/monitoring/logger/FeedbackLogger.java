/*
 * Defines the logging calls of the customer feedback submission screen: page views, rating and
 * thumbs input, attachment and tooltip taps, survey choices, confirm and guide dialogs, the
 * block-review popup, and the final confirm tap. Implementers supply every method; the nested
 * DefaultImpls only lets callers leave out logAttachmentClick's productId, resolving it to null
 * before delegating to the four-argument method.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackTemplateVO;
import com.telvilia.mobile.domain.review.dto.FeedbackTemplateType;
import com.telvilia.mobile.domain.review.monitoring.schema.ClickReviewWriteAddComment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 고객피드백 제출 화면 관련 이벤트 로깅
 */
public interface FeedbackLogger {

    /**
     * Every identifier may be null, so implementations must cope with a page view logged before
     * product, review or visit data is known.
     */
    void logFeedbackPageView(@Nullable String productId,
                                    @Nullable String itemId,
                                    @Nullable Long vendorItemId,
                                    @Nullable Long reviewId,
                                    @Nullable Long sdpVisitKey,
                                    @Nullable ReviewConstants.OnePageReviewWriteType writeType,
                                    @Nullable String practicalTemplateType);

    void logRatingBarClick(int value, boolean hasRating);



    /**
     * 피드백 제출 버튼 클릭 시 로깅
     */
    void logConfirmButtonClick(boolean hasRating,
                                      int rating,
                                      int eventValue,
                                      int vendingItemCount,
                                      int selectedItemCount,
                                      @Nullable String productId,
                                      @Nullable String vendorItemId,
                                      @Nullable String itemId);

    void logVideoAttachmentClick();

    /**
     * fbType is required while the review and product ids may be null; the same split holds for
     * the other template-typed attachment calls.
     */
    void logTooltipClick(@NotNull FeedbackTemplateType fbType, @Nullable String reviewId, @Nullable String productId);

    void logSmartImageAttachmentClick(@NotNull FeedbackTemplateType fbType, @Nullable String reviewId, @Nullable String templateId);

    void logProductSurveyItemClick(long value, @NotNull String productId, @NotNull String itemId, @NotNull String vendorId, @NotNull String surveyIds);

    void setupTemplate(@Nullable CustomerFeedbackTemplateVO templateVO);

    void logReviewInputFormClickLog(long reviewId, long value, @NotNull String productId, @NotNull String vendorItemId, @NotNull ClickReviewWriteAddComment.ReviewType reviewType, @NotNull String thumbs, @NotNull String rating, @NotNull String isUserClick);

    void logCloseButtonClick();

    void logThumbsClick(boolean isPositive);

    void logAttachmentClick(@NotNull FeedbackTemplateType fbType, @Nullable String reviewId, @Nullable String category, @Nullable String productId);

    void logOnBlockReviewPopupImpression(long reviewId, long productId, long value);

    void logClickBlockReviewPopup(long reviewId, long productId, long value);

    void logConfirmDialogImpression();

    void logConfirmDialogNextButtonClick();

    void logGuidePageView();

    void logGuidePageClick();

    void logConfirmDialogContinueButtonClick();

    void logSurveyItemClick(boolean hasRating,
                            @NotNull String itemId,
                            @NotNull String vendorItemId,
                            boolean isChecked);

    void logImageAttachmentClick(boolean hasRating,
                                 @NotNull FeedbackTemplateType fbType);

    /**
     * Static companion for logAttachmentClick calls that leave out productId; it resolves the
     * left-out argument and then calls the instance method on $this.
     */
    final class DefaultImpls {
        /**
         * productId 를 생략할 수 있는 logAttachmentClick 호출 (mask 의 8 비트가 켜져 있으면 null 로 전달)
         */
        public static void logAttachmentClick(FeedbackLogger $this,
                                       FeedbackTemplateType fbType,
                                       String reviewId,
                                       String category,
                                       String productId,
                                       int mask,
                                       Object vObject) {
            // A non-null last argument marks a super call, which this helper cannot serve, so it
            // throws UnsupportedOperationException before anything is logged.
            if (vObject != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logAttachmentClick");
            }
            // Bit value 8 flags productId as left out: mask 8 or 9 (9 & 8 = 8) turns it into null,
            // while mask 0 or 7 keeps the caller's value; no other bit is checked.
            if ((mask & 8) != 0) {
                productId = null;
            }
            // The event is then logged exactly as a direct four-argument call with the resolved
            // productId would log it.
            $this.logAttachmentClick(fbType, reviewId, category, productId);
        }
    }
}
