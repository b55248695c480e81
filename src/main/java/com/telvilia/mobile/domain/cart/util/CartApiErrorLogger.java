/*
 * Contract for reporting a failed API call by its URL, HTTP status code and optional error code.
 */
package com.telvilia.mobile.domain.cart.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartApiErrorLogger {
    void logApiError(@NotNull String apiUrl, long httpCode, @Nullable String errorCode);
}
