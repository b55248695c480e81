/*
 * Contract for logging on the reviewable-product list screen. It covers one-click star rating,
 * write and remove actions with undo, delete dialog buttons, product clicks, demand impressions,
 * lifecycle hooks and time-to-interactive measurement. Besides the fire-and-forget log calls, it
 * exposes getters for interceptors, an optional tracking action and a TtiLogger.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteOneClickRatingWriteReviewClick;
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewWriteRenewalProductReviewRatingClick;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewableProductListLogger {
    /**
     * The ReviewProductVO argument of every one-click method is nullable, so implementations must
     * tolerate a missing product.
     */
    void logReviewRemoveOneClick(@Nullable final ReviewProductVO detail,
                                 @NotNull final ReviewConstants.ReviewRemoveType type);
    void logReviewWriteOneClickStarRating(@Nullable final ReviewProductVO detail,
                                          @NotNull final ReviewWriteRenewalProductReviewRatingClick.PageName pageName,
                                          @Nullable final String starRating,
                                          @Nullable final String title);
    void logReviewWriteOneClick(@Nullable final ReviewProductVO detail,
                                @NotNull final ReviewWriteOneClickRatingWriteReviewClick.PageName pageName,
                                @Nullable final String entryPointType);
    void logReviewRemoveUndoOneClick(@Nullable ReviewProductVO detail);

    void logSendImpression(@NotNull final LoggingVO loggingVO);
    void logReviewPageTrackingCode(@Nullable final String trackingCode);
    void logOnClickDeleteNegative(@NotNull final String productId);
    void logOnClickDeletePositive(@NotNull final String productId);
    void logOnClickDeleteClose(@NotNull final String productId);
    void logOnViewCreated();
    /**
     * Both currentView and trackingCode may be null, so implementations must handle a resume
     * without tracking data.
     */
    void logOnResume(@Nullable String currentView, @Nullable String trackingCode);
    void logOnStop();
    /**
     * productId and labelType must be non-null, while vendorItemId is a primitive long and cannot
     * be null.
     */
    void logOnClickProduct(@NotNull String productId, boolean isCiRewardableItem,
                           long vendorItemId, @NotNull String labelType);
    void logOnClickDelete(@NotNull String productId);
    /**
     * Accepts a list of any ReviewProductVO subtype; the elements themselves carry no nullability
     * annotation.
     */
    void logOnImpressionDemandProducts(@NotNull List<? extends ReviewProductVO> data);
    void initTTILogger();
    void logSummitAddImageLoadTTILogger();
    void logOnClickVineBanner();

    /**
     * The wildcard type lets interceptors with different type parameters share one non-null list.
     */
    @NotNull List<Interceptor<?>> getInterceptorList();
    /**
     * May return null, so callers must check before use.
     */
    @Nullable TrackingActionHolder.TrackingAction getTrackingAction();
    @NotNull TtiLogger getTtiLogger();
}
