/*
 * Declares quick view logging for page views, bypassed impressions, event dispatcher processing
 * and go-to-cart actions. Each object argument may be null.
 */
package com.telvilia.mobile.domain.sdp.presentation.model;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import org.jetbrains.annotations.Nullable;

public interface QuickViewLogger {
    void sendPageViewLog(@Nullable LoggingVO loggingVO, boolean initial);

    void sendImpressionLoggingByPass(@Nullable LoggingVO loggingVO, @Nullable String option);

    void sendProcessEventDispatcherLogging(@Nullable LoggingVO loggingVO);

    void sendGotoCartActionLog(@Nullable String productId);
}
