/*
 * Declares logging hooks for a summary view: one for a clicked summary item and a pair for video
 * play and video stop, each keyed by page type.
 */
package com.telvilia.mobile.domain.review.common.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.ReviewConstants;

public interface ReviewImageSummaryViewLogger {
    /**
     * Only pageType and productId are non-null; every other argument, even the boxed priority, may
     * be null.
     */
    void logOnClickSummaryItem(@NonNull String pageType, @NonNull String productId, @Nullable ReviewConstants.ReviewTarget reviewTarget, @Nullable String summary, @Nullable String reviewId, @Nullable String videoId, @Nullable Integer priority, @Nullable String position, @Nullable String feature);

    void logOnVideoPlay(String pageType);
    void logOnVideoStop(String pageType);
}
