package com.alvotia.internal;

public final class ConfigStore {
    public static final ConfigStore instance = new ConfigStore();
    public static final String storeKey = (String) LazySingletonRegistry.storeKeyLazy.getValue();
    public static final String configKey = (String) LazySingletonRegistry.configKeyLazy.getValue();

    public static ListPair loadConfig() {
        ListPair config = (ListPair) SdkGlobals.persistentStringCache.getJson(JsonObjectMapper2.INSTANCE, configKey);
        if (config == null) {
            return new ListPair();
        }
        return config;
    }
}
