package com.alvotia.internal;

public abstract class ConfigKeys3 {

    public static final String configKey1 = (String) LazyStrings.configKey1.getValue();

    public static final String configKey2 = (String) LazyStrings.configKey2.getValue();

    public static final String configKey3 = (String) LazyStrings.configKey3.getValue();

    public static final String configKey4 = (String) LazyStrings.configKey4.getValue();

    public static final String configKey5 = (String) LazyStrings.configKey5.getValue();

    public static final String configKey6 = (String) LazyStrings.configKey6.getValue();

    public static final String configKey7 = (String) LazyStrings.configKey7.getValue();
}
