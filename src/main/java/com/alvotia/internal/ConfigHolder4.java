package com.alvotia.internal;

public final class ConfigHolder4 implements SignalBinding {

    public final KeyValuePair config;

    public final String key;

    public ConfigHolder4(String key, KeyValuePair config) {
        this.key = key;
        this.config = config;
    }

    @Override
    public final void apply(SignalPayload payload) {
        payload.hostName = config.key;
        payload.deviceType = config.value;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return config;
    }
}
