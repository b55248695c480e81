/*
 * Offers two ways to log an API failure for a possibly null URL: from a thrown error, or from an
 * error code with an optional message.
 */
package com.telvilia.mobile.common.logger.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * API 에러 로깅을 총괄하는 ApiErrorLogger
 */
public interface ApiErrorLogger {

    void logApiError(@Nullable String url, @NotNull Throwable error);

    void logApiError(@Nullable String url, @NotNull String errorCode, @Nullable String message);
}
