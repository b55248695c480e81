package com.alvotia.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeatureFlags2 {
    public static final String configKey = (String) LazySingletonRegistry.sectionKey.getValue();

    public final JsonConfig configSource;

    public FeatureFlags2(JsonConfig configSource) {
        this.configSource = configSource;
    }

    public final boolean isEnabled(String settingName) {
        ScanConfig2 rule = getRule(settingName);
        return rule != null ? rule.restricted : true;
    }

    public final ScanConfig2 getRule(String settingName) {
        try {
            boolean primary = true;
            ArrayList<String> entries = null;
            Map<String, JSONObject> flagsMap = kotlin.collections.MapsKt.emptyMap();
            JSONObject root = ((JSONObject) this.configSource.jsonRoot.get()).optJSONObject(configKey);
            if (root != null) {
                flagsMap = new HashMap();
                Iterator keys = root.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    if (key != null) {
                        JSONObject value = root.optJSONObject(key);
                        if (value != null) {
                            flagsMap.put(key, value);
                        }
                    }
                }
            }
            JSONObject rule = flagsMap.get(settingName);
            if (rule != null) {
                String name = ScanConfigKeys.scanIntervalKey;
                if (rule.isNull(name)) {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                long scanInterval = rule.getLong(name);
                String name2 = ScanConfigKeys.restrictedKey;
                if (rule.isNull(name2)) {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                boolean restricted = rule.getBoolean(name2);
                String name3 = ScanConfigKeys.restrictedValueKey;
                if (rule.isNull(name3)) {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                boolean restrictedValue = rule.getBoolean(name3);
                String name4 = ScanConfigKeys.entriesKey;
                if (!rule.isNull(name4)) {
                    entries = new ArrayList();
                    JSONArray arr = rule.getJSONArray(name4);
                    int len = arr.length();
                    int i = 0;
                    while (i < len) {
                        i = JsonStringListReader.appendStringAndSum(arr, i, entries, i, 1);
                    }
                }
                String name5 = ScanConfigKeys.primaryKey;
                if (rule.isNull(name5)) {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                boolean primaryValue = rule.getBoolean(name5);
                if (!primaryValue) {
                    primary = false;
                }
                return new ScanConfig2(scanInterval, restricted, restrictedValue, entries, primary);
            }
            return defaults.get(settingName);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final java.util.Map<String, ScanConfig2> defaults = kotlin.collections.MapsKt.mapOf(
            TuplesKt.to((String) LazySingletonRegistry.settingKey1.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey2.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey3.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey4.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey5.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey6.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey7.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey8.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey9.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey10.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey11.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey12.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey13.getValue(),
                    new ScanConfig2(TimeUnit.DAYS.toMillis(7L), false, true, null,
                            true)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey14.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey15.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey16.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey17.getValue(),
                    OptionsFactory.createOptions(true)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey18.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey19.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey20.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey21.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey22.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey23.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey24.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey25.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey26.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey27.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey28.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey29.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey30.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey31.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey32.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey33.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey34.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey35.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey36.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey37.getValue(),
                    OptionsFactory.createOptions(true)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey38.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey39.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey40.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey41.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey42.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey43.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey44.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey45.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey46.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey47.getValue(),
                    new ScanConfig2(TimeUnit.DAYS.toMillis(1L), false, true, null,
                            false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey48.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey49.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey50.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey51.getValue(),
                    OptionsFactory.createOptions(true)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey52.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey53.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey54.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey55.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey56.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey57.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey58.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey59.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey60.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey61.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey62.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey63.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey64.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey65.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey66.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey67.getValue(),
                    OptionsFactory.createOptions(true)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey68.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey69.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey70.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey71.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey72.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey73.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey74.getValue(),
                    OptionsFactory.createDefaultOptions()),
            TuplesKt.to((String) LazySingletonRegistry.settingKey75.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey76.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey77.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey78.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey79.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey80.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.lazyValue.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey82.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey83.getValue(),
                    OptionsFactory.createOptions(false)),
            TuplesKt.to((String) LazySingletonRegistry.settingKey84.getValue(),
                    OptionsFactory.createOptions(false)));
}
