/*
 * Answers the "KEY_LAST_MODIFIED" key from the DcoCache's getLastModified and passes any other
 * key, including null, to DataStore's default fallback.
 */
package com.telvilia.mobile.ads.dco.cache.util

import com.telvilia.mobile.ads.dco.cache.core.DcoCache

class DcoParameters(private val dcoCache: DcoCache) : DataStore() {
    override fun getString(key: String?, defValue: String?): String? {
        return when (key) {
            "KEY_LAST_MODIFIED" -> dcoCache.getLastModified()
            else -> super.getString(key, defValue)
        }
    }
}
