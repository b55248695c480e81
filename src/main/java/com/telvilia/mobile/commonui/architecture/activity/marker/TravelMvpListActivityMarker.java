/*
 * Declares a hook for tracking an event by type, with keyed string data.
 */
package com.telvilia.mobile.commonui.architecture.activity.marker;

import com.telvilia.mobile.common.logger.TrackingKey;

import java.util.Map;

public interface TravelMvpListActivityMarker {
    public void trackEvent(int eventType, Map<TrackingKey, String> data);
}
