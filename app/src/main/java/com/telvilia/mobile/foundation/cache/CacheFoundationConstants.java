/*
 * Holds shared cache settings: a default lifetime in minutes and an entry limit.
 */
package com.telvilia.mobile.foundation.cache;

public class CacheFoundationConstants {

    public static final int DEFAULT_CACHE_MINUTES = 30;
    public static final int CACHED_MAP_LIMIT = 20;

    private CacheFoundationConstants() {
    }
}
