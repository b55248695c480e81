package com.alvotia.internal;

import org.json.JSONObject;

public final class ConfigFlagReader {
    public final JsonConfig config;
    public static final String ENABLED_KEY = (String) LazySingletonRegistry.enabledKey.getValue();

    public ConfigFlagReader(JsonConfig jsonConfig) {
        this.config = jsonConfig;
    }

    public boolean isEnabled() {
        return ((JSONObject) config.jsonRef.get()).optBoolean(ENABLED_KEY, true);
    }
}
