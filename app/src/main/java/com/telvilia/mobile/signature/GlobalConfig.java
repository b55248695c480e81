/*
 * Holds one shared string; volatile makes writes visible across threads, and each set replaces the
 * previous value.
 */
package com.telvilia.mobile.signature;

public class GlobalConfig {
    public static volatile String CONFIG_VALUE;

    public static String getConfigValue() {
        return CONFIG_VALUE;
    }

    public static void setConfigValue(String value) {
        CONFIG_VALUE = value;
    }
}
