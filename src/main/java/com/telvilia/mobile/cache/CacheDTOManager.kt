/*
 * Process-wide singleton that holds CacheDTO objects in an LruCache keyed by string and exposes
 * lookup only.
 */
package com.telvilia.mobile.cache

import androidx.collection.LruCache
import com.telvilia.mobile.cache.dto.CacheDTO

class CacheDTOManager private constructor() {
    /**
     * Capacity is 30 entries, since each entry counts as one.
     */
    private val cache = LruCache<String, CacheDTO>(30)

    fun getCachedDto(cacheKey: String): CacheDTO? =
        cache[cacheKey]

    companion object {
        private val instance = CacheDTOManager()

        @JvmStatic
        fun getInstance(): CacheDTOManager = instance
    }
}
