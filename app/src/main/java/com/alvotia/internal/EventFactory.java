package com.alvotia.internal;

import com.alvotia.EventProperties;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class EventFactory {
    public final EventPayload2 buildEvent(String str, String str2, EventProperties eventProperties, String str3, String str4) {
        LinkedHashMap linkedHashMap;
        if (eventProperties != null) {
            Map<String, Object> map = eventProperties.toMap();
            linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
            for (Map.Entry entry : map.entrySet()) {
                linkedHashMap.put(entry.getKey(), entry.getValue().toString());
            }
        } else {
            linkedHashMap = null;
        }
        EventPayload2 eventPayload2 = new EventPayload2(str, str2, linkedHashMap, str3, str4);
        if (str == null && str2 == null && linkedHashMap == null && str3 == null && str4 == null) {
            return null;
        }
        return eventPayload2;
    }
}
