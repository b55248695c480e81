/*
 * A single callback that runs a tracking event, given by its type and a key-to-value map, against
 * an Android context.
 */
package com.telvilia.mobile.common.logger.fluent;

import android.content.Context;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.legacy.common.TrackingType;

import java.util.Map;

public interface Trackable {
    void execute(Context context, TrackingType trackingType, Map<TrackingKey, String> trackingKeyMap);
}
