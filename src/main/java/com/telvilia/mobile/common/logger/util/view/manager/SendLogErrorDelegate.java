/*
 * Receives a logging failure with its non-null throwable and the possibly null record involved.
 */
package com.telvilia.mobile.common.logger.util.view.manager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SendLogErrorDelegate {
    <T> void onErrorLogging(@NotNull Throwable throwable, @Nullable T loggingInfo);
}
