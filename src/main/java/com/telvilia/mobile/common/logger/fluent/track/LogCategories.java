/*
 * Owns one HashMap of tracking parameters and hands that same map, with its LogSender, to every
 * FunnelTypes it creates. All of them read and write this shared state.
 */
package com.telvilia.mobile.common.logger.fluent.track;

import com.telvilia.mobile.common.logger.LogSender;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;

import java.util.HashMap;
import java.util.Map;

public class LogCategories {
    private final LogSender logSender;
    protected final Map<TrackingKey, String> trackingParams;

    public LogCategories(LogSender logSender) {
        this.logSender = logSender;
        this.trackingParams = new HashMap<>();
    }

    public FunnelTypes createFunnelTypes() {
        return new FunnelTypes(logSender, trackingParams);
    }
}
