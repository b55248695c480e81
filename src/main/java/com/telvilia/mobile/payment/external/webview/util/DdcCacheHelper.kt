/*
 * Caches one string for a single read: getCachedValue returns it only while it is unexpired and
 * non-empty, then clears it, so a second read returns empty.
 */
package com.telvilia.mobile.payment.external.webview.util

class DdcCacheHelper {
    private var cachedValue: String? = null
    private var expiresAt = System.currentTimeMillis() // 유효시간

    fun getCachedValue(): String {
        val value =
            if (System.currentTimeMillis() <= expiresAt && !cachedValue.isNullOrEmpty()) {
                cachedValue
            } else {
                ""
            }
        clear()
        return value.orEmpty()
    }

    fun clear() {
        cachedValue = ""
        expiresAt = System.currentTimeMillis()
    }

    fun put(value: String?, ttl: Int?) {
        cachedValue = value
        // ttl is in minutes and defaults to 5, which gives an expiry 300000 ms from now.
        expiresAt = System.currentTimeMillis() + (ttl ?: 5) * 60 * 1000 // 분
    }

    companion object
}
