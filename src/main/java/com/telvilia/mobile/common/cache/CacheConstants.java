/*
 * Holds cache directory names and a sentinel cache ID; the constructor throws AssertionError, so
 * even reflection cannot create an instance.
 */
package com.telvilia.mobile.common.cache;

public final class CacheConstants {
    public static final String LONG_FILE_CACHE_DIR = "_CoupangLongCache";
    public static final String TEMP_FILE_CACHE_DIR = "_CoupangCache";
    public static final String NONE_CACHE_ID = "NONE_CACHE_ID";

    private CacheConstants() {
        throw new AssertionError("Suppress default constructor for noninstantiability");
    }
}
