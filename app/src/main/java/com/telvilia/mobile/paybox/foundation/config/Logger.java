/*
 * Contract for handing one non-null LoggingInfo record to the implementation.
 */
package com.telvilia.mobile.paybox.foundation.config;

import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo;

import org.jetbrains.annotations.NotNull;

public interface Logger {
    void sendLog(@NotNull LoggingInfo loggingInfo);
}
