/*
 * Base class for the travel tracking builders. It holds a TrackingKey-keyed EnumMap of parameters
 * and a disabled flag fixed at construction. addParam skips null keys and null or empty values.
 */
package com.telvilia.mobile.domain.travel.util.logger.sender;

import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.EnumMap;
import java.util.Map;

public abstract class Sender {
    Map params;
    final boolean disabled;

    Sender(boolean disabled) {
        this.disabled = disabled;

        params = new EnumMap(TrackingKey.class);
    }

    void addParam(TrackingKey key, String value) {
        if (key == null || !StringUtil.isNotEmpty(value)) {
            return;
        }

        params.put(key, value);
    }
}
