/*
 * Declares review-writing logging: a page view whose referrer may be null, and writing completion,
 * which requires one.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CustomerFeedbackWritingLogger {
    void logPageView(@Nullable String referrer);

    void logOnWritingDone(@NotNull String referrer);
}
