/*
 * Logging contract taking a level, a message, an optional throwable and an optional cache item.
 */
package com.telvilia.mobile.ads.cachebox

interface CbLogger {
    fun log(
        level: Int,
        msg: String,
        throwable: Throwable? = null,
        cacheItem: CbCacheItem? = null
    )
}
