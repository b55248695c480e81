/*
 * Routes server-driven log entries into MedusaLogger by level: DEBUG entries only pass their
 * tracking params on, INFO entries are also reported once per distinct logParams.toString() text,
 * and every other level is dropped.
 */
package com.telvilia.mobile.commonui.medusa;

import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.medusa.log.LogParams;
import com.telvilia.mobile.medusa.log.Loggable;

import java.util.HashMap;
import java.util.Map;

public class ServerDrivenLogSender implements Loggable {
    @Override
    public void log(LogParams logParams, Level level) {
        if (level == Level.DEBUG) {
            MedusaLogger.logParams(toTrackingMap(logParams));
        } else if (level == Level.INFO) {
            MedusaLogger.logTrackedMessage(logParams.toString(), logParams.getCategory(), toTrackingMap(logParams));
        }
    }

    /**
     * Copies category, layout type, layout version and message into tracking keys, building a new
     * map on each call.
     */
    private Map<TrackingKey, String> toTrackingMap(LogParams logParams) {
        Map<TrackingKey, String> params = new HashMap<>();
        params.put(TrackingKey.CATEGORY, logParams.getCategory());
        params.put(TrackingKey.LAYOUT_TYPE, logParams.getLayoutType());
        params.put(TrackingKey.LAYOUT_VERSION, logParams.getLayoutVersion());
        params.put(TrackingKey.LOG, logParams.getMessage());
        return params;
    }
}
