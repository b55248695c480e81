/*
 * Static accessors for intro data kept in the preference store supplied by BaseSharedPref, each
 * keyed by one of the private string constants below. Getters supply a default when a key was
 * never written: an empty string for text values, 0L for the two cache timings and "1.0.0" for the
 * cache schema version. The cached intro API response, its duration, its last update time and its
 * schema version sit under separate keys, and each setter writes only one of them.
 */
package com.telvilia.mobile.domain.intro;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

/**
 * 인트로 공유정보.
 */
public class IntroSharedPref extends BaseSharedPref {
    private static final String INSTALL_REFERER = "INSTALL_REFERER";
    private static final String INTRO_API_CACHE = "INTRO_API_CACHE";
    private static final String INTRO_API_CACHE_SCHEMA_VERSION = "INTRO_API_CACHE_SCHEMA_VERSION";
    private static final String SPLASH_IMG_NAME = "SPLASH_IMG_NAME";
    private static final String SPLASH_BACKGROUND_COLOR = "SPLASH_BACKGROUND_COLOR";

    private static final String INTRO_API_CACHE_DURATION = "INTRO_API_CACHE_DURATION";
    private static final String INTRO_API_CACHE_LAST_UPDATE_TIME = "INTRO_API_CACHE_LAST_UPDATE_TIME";
    /**
     * Boolean key written by setIntroUsingSpofFallback, which stores the passed flag unchanged.
     */
    private static final String INTRO_IS_USING_SPOF_FALLBACK = "INTRO_IS_USING_SPOF_FALLBACK";

    public static String getInstallReferer() {
        return getSharedPref().getString(INSTALL_REFERER, "");
    }

    /**
     * Returns an empty string, not null, when no cache has been stored, so callers test for
     * emptiness rather than null.
     */
    public static String getIntroApiCache() {
        return getSharedPref().getString(INTRO_API_CACHE, "");
    }

    public static long getIntroApiCacheDuration() {
        return getSharedPref().getLong(INTRO_API_CACHE_DURATION, 0L);
    }

    /**
     * Returns 0L when no update time was ever saved.
     */
    public static long getIntroApiCacheLastUpdateTime() {
        return getSharedPref().getLong(INTRO_API_CACHE_LAST_UPDATE_TIME, 0L);
    }

    /**
     * Defaults to "1.0.0", which differs from IntroVO.SCHEMA_VERSION ("1.4.1"), whenever no schema
     * version was saved.
     */
    public static String getIntroApiCacheSchemaVersion() {
        return getSharedPref().getString(INTRO_API_CACHE_SCHEMA_VERSION, "1.0.0");
    }

    public static String getSplashBackgroundColor() {
        return getSharedPref().getString(SPLASH_BACKGROUND_COLOR, "");
    }

    public static String getSplashImgName() {
        return getSharedPref().getString(SPLASH_IMG_NAME, "");
    }

    public static void setInstallReferer(final String installReferer) {
        getSharedPref().putString(INSTALL_REFERER, installReferer);
    }

    public static void setIntroApiCache(final String introApiCache) {
        getSharedPref().putString(INTRO_API_CACHE, introApiCache);
    }

    public static void setIntroApiCacheDuration(final long duration) {
        getSharedPref().putLong(INTRO_API_CACHE_DURATION, duration);
    }

    public static void setIntroApiCacheLastUpdateTime(final long last) {
        getSharedPref().putLong(INTRO_API_CACHE_LAST_UPDATE_TIME, last);
    }

    public static void setIntroApiCacheSchemaVersion(final String version) {
        getSharedPref().putString(INTRO_API_CACHE_SCHEMA_VERSION, version);
    }

    public static void setIntroUsingSpofFallback(boolean isUsingSfofFallback) {
        getSharedPref().putBoolean(INTRO_IS_USING_SPOF_FALLBACK, isUsingSfofFallback);
    }

    public static void setSplashBackgroundColor(final String color) {
        getSharedPref().putString(SPLASH_BACKGROUND_COLOR, color);
    }

    public static void setSplashImgName(final String name) {
        getSharedPref().putString(SPLASH_IMG_NAME, name);
    }
}
