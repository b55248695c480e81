package com.alvotia.internal;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class ConfigStoreSync implements ConfigSource {
    static {
        // Resolves the tag eagerly when the class is loaded.
        String value = (String) LazyHolder.CONFIG_SYNC_TAG.getValue();
    }

    @Override
    public int getOrder() {
        return 3;
    }

    @Override
    public void sync(Context context) {
        Set<String> preservedKeys = SetsKt.setOf(new String[]{
                (String) LazyHolder.DEFAULT_VALUE.getValue(),
                (String) LazyHolder.SECOND_KEY.getValue(),
                (String) LazyHolder.THIRD_KEY.getValue()
        });

        PreferenceStore preferenceManager = SdkGlobals.preferenceStore;
        Map<String, String> filteredPrefs;
        try {
            Set<String> preservedPrefKeys = new LinkedHashSet<>();
            for (String key : preservedKeys) {
                preservedPrefKeys.add(preferenceManager.getSdkPrefKey(key));
            }
            Map<String, ?> allPrefs = preferenceManager.preferences.getAll();
            Map<String, Object> userPrefs = new LinkedHashMap<>();
            for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
                if (!preservedPrefKeys.contains(entry.getKey())) {
                    userPrefs.put(entry.getKey(), entry.getValue());
                }
            }
            Map<String, String> mapped = new LinkedHashMap<>(MapsKt.mapCapacity(userPrefs.size()));
            for (Map.Entry<String, Object> entry : userPrefs.entrySet()) {
                Object value = entry.getValue();
                mapped.put(entry.getKey(), value != null ? value.toString() : null);
            }
            filteredPrefs = mapped;
        } catch (Throwable th) {
            filteredPrefs = MapsKt.emptyMap();
        }

        PrefsEditor editor = SdkGlobals.persistentStringCache;
        try {
            for (Map.Entry<String, String> entry : filteredPrefs.entrySet()) {
                String value = entry.getValue();
                if (value != null) {
                    editor.values.put(entry.getKey(), value);
                } else {
                    editor.values.remove(entry.getKey());
                }
            }
            editor.revision.incrementAndGet();
            editor.persist();
        } catch (Throwable ignored) {
        }

        SdkGlobals.preferenceStore.removeAllExcept(preservedKeys);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
