package com.alvotia.internal;

public final class ConfigHolder2 {
    public static final String DEFAULT_VALUE = (String) LazySingletonRegistry.defaultValue.getValue();
    public final ProcessExitReader source;
    public final String value;

    public ConfigHolder2(ProcessExitReader source) {
        String defaultValue = DEFAULT_VALUE;
        this.source = source;
        this.value = defaultValue;
    }
}
