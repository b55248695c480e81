/*
 * Contract for marking a lazy impression from a LoggingVO and sending lazy impressions on pause.
 */
package com.telvilia.mobile.commonui.rds.renderengine.logging;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import org.jetbrains.annotations.NotNull;

public interface LazyImpressionHandler {
    void markLazyImpression(@NotNull LoggingVO loggingVO);

    void sendLazyImpressionOnPause();
}
