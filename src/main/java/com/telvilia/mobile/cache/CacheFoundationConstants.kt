/*
 * Cache tuning values: an expiry window in minutes and a cached-map size limit.
 */
package com.telvilia.mobile.cache

object CacheFoundationConstants {
    const val DEFAULT_CACHE_MINUTES: Int = 30
    const val CACHED_MAP_LIMIT: Int = 20
}
