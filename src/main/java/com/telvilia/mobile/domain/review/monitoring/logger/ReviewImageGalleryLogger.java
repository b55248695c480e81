/*
 * Declares one call that logs interactor usage by a non-null key and class name.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import org.jetbrains.annotations.NotNull;

public interface ReviewImageGalleryLogger {
    void logReviewInteractorUsage(@NotNull String key, @NotNull String className);
}
