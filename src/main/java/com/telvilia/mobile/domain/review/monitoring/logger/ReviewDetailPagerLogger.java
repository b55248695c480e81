/*
 * Declares the logging calls for a swipeable review detail pager: impressions with review metrics
 * and view duration, swipe impressions and swipe clicks, playback start, image swipes with a media
 * index, helpful clicks and viewer clicks by media type.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewDetailPagerLogger {
    /**
     * Only reviewId is non-null; rating and comment length arrive as strings and duration as a
     * nullable Long, so implementations must handle missing metrics.
     */
    void logImpression(final @Nullable String productId,
                       final @Nullable String vendorItemId,
                       final @NotNull String reviewId,
                       final @Nullable String reviewType,
                       final @Nullable String rating,
                       final @Nullable String commentLength,
                       final @Nullable Long duration);

    void logSwipeImpression(final @Nullable String productId,
                            final @Nullable String reviewId);

    /**
     * The left flag marks the swipe direction of the click.
     */
    void logSwipeClick(final @Nullable String productId,
                       final @Nullable String reviewId,
                       final boolean left);

    /**
     * Unlike the other methods, the ids here are nullable Longs rather than strings.
     */
    void logOnPlay(@Nullable Long productId,
                   @Nullable Long vendorItemId);

    void logOnSwipeImage(@Nullable String productId,
                         @Nullable String vendorItemId,
                         @Nullable String reviewId,
                         @Nullable String reviewType,
                         @Nullable String mediaId,
                         @Nullable Long mediaIndex);

    void logHelpfulClick(@Nullable String productId,
                         @Nullable String reviewId);

    void logViewerClick(@Nullable String productId,
                        @Nullable String reviewId,
                        @NotNull String mediaType);
}
