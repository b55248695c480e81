/*
 * Keeps one process-wide, in-memory set of CacheDTO objects, each keyed by its own cache key. The
 * instance is created lazily through getInstance, and the cache holds at most 30 entries, evicting
 * the least recently used.
 */
package com.telvilia.mobile.foundation.cache;

import androidx.collection.LruCache;

import com.telvilia.mobile.foundation.cache.dto.CacheDTO;

public class CacheDTOManager {

    private static CacheDTOManager instance;

    private LruCache<String, CacheDTO> cache;

    private CacheDTOManager() {
    }

    public static CacheDTOManager getInstance() {
        if (instance == null) {
            instance = new CacheDTOManager();
        }
        return instance;
    }

    private void putInternal(String key, CacheDTO value) {
        if (value == null) {
            return;
        }

        if (cache == null) {
            // Created on the first non-null put. With androidx LruCache's default sizeOf each
            // entry counts as 1, so the limit is 30 entries.
            cache = new LruCache<>(30);
        }

        cache.put(key, value);
    }

    public CacheDTO get(String key) {
        if (cache == null) {
            return null;
        }

        return cache.get(key);
    }

    public void put(CacheDTO cacheDTO) {
        putInternal(cacheDTO.getCacheKey(), cacheDTO);
    }
}
