/*
 * Persists A/B test list state through a shared-preferences wrapper, with one fixed key per value.
 * It stores a request-success flag, the last request time, and a fallback cache string with its
 * last update time and duration. The flags, longs and cache are written with commit calls, while
 * the request time is written with setString.
 */
package com.telvilia.mobile.common.abtest.data.internal.sharedpref

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

class ABTestSharedPrefImpl(private val pref: CoupangSharedPref) : ABTestSharedPref {

    override var isABListHasFallbackOptions: Boolean
        get() = pref.getBoolean("ABLIST_HAS_FALLBACK_OPTIONS", false)
        set(value) { pref.commitBoolean("ABLIST_HAS_FALLBACK_OPTIONS", value) }

    /**
     * The time is stored as a string, and "0" is returned when it has never been set.
     */
    override fun getLastABRequestTime(): String {
        return pref.getSharedPreferences("last_ab_request_time", "0")
    }

    override fun setLastABRequestTime(time: String?) {
        pref.setString("last_ab_request_time", time)
    }

    override var isABListRequestSuccess: Boolean
        get() = pref.getBoolean("ABLIST_REQUEST_SUCCESS", false)
        set(isRequestSuccess) = pref.commitBoolean("ABLIST_REQUEST_SUCCESS", isRequestSuccess)

    /**
     * The value is epoch milliseconds, as the setter's parameter name says, and 0 is returned when
     * it is unset.
     */
    override fun getABListFallbackCacheLastUpdateTime(): Long {
        return pref.getLong("ABLIST_FALLBACK_CACHE_LAST_UPDATE_TIME", 0)
    }

    override fun setABListFallbackCacheLastUpdateTime(epochTimeMilli: Long) {
        pref.commitLong("ABLIST_FALLBACK_CACHE_LAST_UPDATE_TIME", epochTimeMilli)
    }

    override fun getABListFallbackCache(): String {
        return pref.getSharedPreferences("ABLIST_FALLBACK_CACHE", "")
    }

    override fun setABListFallbackCache(abListFallbackCache: String) {
        pref.commitString("ABLIST_FALLBACK_CACHE", abListFallbackCache)
    }

    /**
     * The value is in milliseconds, as the setter's parameter name says, and defaults to 0.
     */
    override var aBListFallbackCacheDuration: Long
        get() = pref.getLong("ABLIST_FALLBACK_CACHE_DURATION", 0)
        set(durationMs) = pref.commitLong("ABLIST_FALLBACK_CACHE_DURATION", durationMs)
}
