package com.alvotia.internal;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EventCounter {
    public static final EventCounter INSTANCE = new EventCounter();
    public static final String STORAGE_KEY = (String) StringConstants.storageKey.getValue();

    public final synchronized void increment(String key) {
        PersistentStringCache persistentStringCache = SdkGlobals.persistentStringCache;
        String storageKey = STORAGE_KEY;
        MapWrapper mapWrapper = (MapWrapper) persistentStringCache.getJson(JsonSnapshotParser.INSTANCE, storageKey);
        if (mapWrapper == null) {
            mapWrapper = new MapWrapper();
        }
        Map<String, Long> counts = MapsKt.toMutableMap(mapWrapper.map);
        Long l = counts.get(key);
        counts.put(key, Long.valueOf((l == null ? 0L : l.longValue()) + 1));
        persistentStringCache.putJson(storageKey, new MapWrapper(counts), MapWrapperWriter.INSTANCE);
    }
}
