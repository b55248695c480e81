/*
 * Wraps an androidx LruCache bounded by entry count, with CACHED_MAP_LIMIT (20) as the default; a
 * size of zero or less makes LruCache throw IllegalArgumentException.
 */
package com.telvilia.mobile.foundation.cache;

import androidx.collection.LruCache;

public class GenericCache<KEY, VALUE> {

    private LruCache<KEY, VALUE> cache;

    public GenericCache() {
        this(CacheFoundationConstants.CACHED_MAP_LIMIT);
    }

    public GenericCache(int cacheSize) {
        cache = new LruCache<>(cacheSize);
    }
}
