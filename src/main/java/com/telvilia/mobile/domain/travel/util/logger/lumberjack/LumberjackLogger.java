/*
 * Copies tracking entries keyed by TrackingKey. On send, it asks the given SchemaModelTarget to
 * build a model from those entries and logs that model through FluentLogger's event builder.
 * Instances come only from create, and null or empty params leave the map empty.
 */
package com.telvilia.mobile.domain.travel.util.logger.lumberjack;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.EnumMap;
import java.util.Map;

public class LumberjackLogger {
    final Map trackingData = new EnumMap<>(TrackingKey.class);

    final SchemaModelTarget modelTarget;

    public static class Builder {

    }

    private LumberjackLogger(@Nullable Map params, final SchemaModelTarget target) {
        if (CollectionUtil.isNotEmpty(params)) {
            this.trackingData.putAll(params);
        }

        this.modelTarget = target;
    }

    public static LumberjackLogger create(@Nullable Map params, final SchemaModelTarget target) {
        return new LumberjackLogger(params, target);
    }

    public void send() {
        // With no entries, send does nothing, so buildModel is never called with an empty map.
        if (CollectionUtil.isNotEmpty(trackingData)) {
            FluentLogger.createEventBuilder()
                    .withModel(modelTarget.buildModel(trackingData))
                    .log();
        }
    }
}
