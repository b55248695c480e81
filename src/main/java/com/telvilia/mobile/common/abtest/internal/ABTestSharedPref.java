/*
 * Static accessors over the base shared preferences for A/B state. They cover the last list
 * request time, the fallback JSON map, its duration and last save time in milliseconds, and a
 * fallback-options flag. Defaults are "0" for the time, an empty string for the cache, 0 for both
 * longs and false for the flag.
 */
package com.telvilia.mobile.common.abtest.internal;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class ABTestSharedPref extends BaseSharedPref {
    private final static String LAST_AB_REQUEST_TIME = "last_ab_request_time";
    private final static String ABLIST_FALLBACK_CACHE = "ABLIST_FALLBACK_CACHE";
    private final static String ABLIST_FALLBACK_CACHE_DURATION = "ABLIST_FALLBACK_CACHE_DURATION";
    private final static String ABLIST_FALLBACK_CACHE_LAST_UPDATE_TIME = "ABLIST_FALLBACK_CACHE_LAST_UPDATE_TIME";
    private final static String ABLIST_HAS_FALLBACK_OPTIONS = "ABLIST_HAS_FALLBACK_OPTIONS";

    public static String getLastAbRequestTime() {
        // The "0" default is what the first list request sends as "t".
        return getSharedPref().getString(LAST_AB_REQUEST_TIME, "0");
    }

    public static void setLastAbRequestTime(String value) {
        getSharedPref().put(LAST_AB_REQUEST_TIME, value);
    }

    public static String getFallbackCache() {
        return getSharedPref().getString(ABLIST_FALLBACK_CACHE, "");
    }

    public static void setFallbackCache(String value) {
        getSharedPref().putString(ABLIST_FALLBACK_CACHE, value);
    }

    public static long getFallbackDuration() {
        return getSharedPref().getLong(ABLIST_FALLBACK_CACHE_DURATION, 0L);
    }

    public static void setFallbackDuration(long duration) {
        getSharedPref().putLong(ABLIST_FALLBACK_CACHE_DURATION, duration);
    }

    public static long getFallbackLastUpdate() {
        return getSharedPref().getLong(ABLIST_FALLBACK_CACHE_LAST_UPDATE_TIME, 0L);
    }

    /**
     * Stores the fallback save time in milliseconds, despite the parameter name.
     */
    public static void setFallbackLastUpdate(long duration) {
        getSharedPref().putLong(ABLIST_FALLBACK_CACHE_LAST_UPDATE_TIME, duration);
    }

    public static boolean hasFallbackOptions() {
        return getSharedPref().getBoolean(ABLIST_HAS_FALLBACK_OPTIONS, false);
    }

    public static void setHasFallbackOptions(boolean value) {
        getSharedPref().putBoolean(ABLIST_HAS_FALLBACK_OPTIONS, value);
    }
}
