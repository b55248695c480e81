package com.alvotia.internal;

public final class ConfigHolder {

    public static final String configKey = (String) LazySingletonRegistry.networkKey.getValue();

    public final JsonConfig config;

    public ConfigHolder(JsonConfig persistedConfigStorage, NetworkTimeSource networkTimestampProvider) {
        super();
        this.config = persistedConfigStorage;
    }
}
