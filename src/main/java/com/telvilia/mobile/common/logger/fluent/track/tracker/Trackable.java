/*
 * Contract for a tracker that receives a context, a tracking type and a map from tracking key to
 * string value for each event.
 */
package com.telvilia.mobile.common.logger.fluent.track.tracker;

import android.content.Context;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.legacy.common.TrackingType;

import java.util.Map;

public interface Trackable {

    void track(Context context, TrackingType trackingType, Map<TrackingKey, String> params);
}
