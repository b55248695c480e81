/*
 * Keeps the latest feature flag list as a JSON fallback cache in private SharedPreferences, along
 * with its server time, local creation time, expiry value and version. The synchronized
 * getOrCreate hands out one shared instance. saveFallbackCache writes all five entries in a single
 * commit. The read-only properties return the stored values, or their defaults when nothing has
 * been saved yet.
 */
package com.telvilia.mobile.platform.featureflag.preference

import android.content.Context
import android.content.SharedPreferences
import com.telvilia.mobile.platform.featureflag.Utils.Debugger
import com.telvilia.mobile.platform.featureflag.Utils.ValueParser
import com.telvilia.mobile.platform.featureflag.model.FeatureFlagItemVO
import com.telvilia.mobile.platform.featureflag.model.FeatureFlagListVO
import java.util.Calendar
import java.util.TimeZone

internal class FeatureFlagSharedPref private constructor(context: Context) {
    private val prefs: SharedPreferences
    private fun readLong(key: String, defaultVal: Long): Long {
        return prefs.getLong(key, defaultVal)
    }

    private fun readString(key: String, defaultVal: String?): String? {
        return prefs.getString(key, defaultVal)
    }

    /**
     * Returns null before any save, while the timestamp and version default to an empty string and
     * the two times default to 0.
     */
    val fallbackCache: String?
        get() = readString(FEATUREFLAG_FALLBACK_CACHE, null)
    val fallbackCacheTimestamp: String?
        get() = readString(FEATUREFLAG_FALLBACK_CACHE_TIMESTAMP, "")
    val fallbackCacheCreateTime: Long
        get() = readLong(FEATUREFLAG_FALLBACK_CACHE_CREATE_TIME, 0L)
    /**
     * Holds the response's expiredFlagListCacheTimeMS as given, or 0 when the response had none;
     * nothing here adds it to the creation time.
     */
    val fallbackCacheExpireTime: Long
        get() = readLong(FEATUREFLAG_FALLBACK_CACHE_EXPIRE_TIME, 0L)
    val fallbackCacheVersion: String?
        get() = readString(FEATUREFLAG_FALLBACK_CACHE_VERSION, "")

    fun saveFallbackCache(response: FeatureFlagListVO): Boolean {
        return try {
            val featureFlagList = response.featureFlagList ?: return false
            // LinkedHashMap keeps list order, and a repeated key keeps the later item, so items
            // a1, b, a2 become {a: a2, b}.
            val newFlagMap: MutableMap<String, FeatureFlagItemVO?> = LinkedHashMap()
            for (vo in featureFlagList) {
                newFlagMap[vo.key] = vo
            }
            // An empty list writes nothing and returns false, so any earlier cache stays in place.
            if (newFlagMap.isNotEmpty()) {
                val jsonString = ValueParser.getGson().toJson(newFlagMap)
                val editor = prefs.edit()
                editor.putString(FEATUREFLAG_FALLBACK_CACHE, jsonString)
                editor.putString(FEATUREFLAG_FALLBACK_CACHE_TIMESTAMP, response.time.toString())
                // timeInMillis is epoch milliseconds whatever the zone, so the UTC zone does not
                // change the stored value.
                editor.putLong(
                    FEATUREFLAG_FALLBACK_CACHE_CREATE_TIME,
                    Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
                )
                editor.putLong(
                    FEATUREFLAG_FALLBACK_CACHE_EXPIRE_TIME,
                    response.expiredFlagListCacheTimeMS ?: 0L
                )
                editor.putString(FEATUREFLAG_FALLBACK_CACHE_VERSION, response.version.toString())
                // commit writes synchronously and reports success, which becomes the method's
                // result.
                return editor.commit()
            }
            false
        } catch (e: Throwable) {
            Debugger.reportError(e)
            false
        }
    }

    companion object {
        private const val FEATUREFLAG_PREFERENCE_KEY = "COUPANG_FEATUREFLAG_PREF"
        private const val FEATUREFLAG_FALLBACK_CACHE = "FEATUREFLAG_FALLBACK_CACHE"
        private const val FEATUREFLAG_FALLBACK_CACHE_TIMESTAMP = "FEATUREFLAG_FALLBACK_CACHE_TIMESTAMP"
        private const val FEATUREFLAG_FALLBACK_CACHE_CREATE_TIME = "FEATUREFLAG_FALLBACK_CACHE_CREATE_TIME"
        private const val FEATUREFLAG_FALLBACK_CACHE_EXPIRE_TIME = "FEATUREFLAG_FALLBACK_CACHE_EXPIRE_TIME"
        private const val FEATUREFLAG_FALLBACK_CACHE_VERSION = "FEATUREFLAG_FALLBACK_CACHE_VERSION"

        private var instance: FeatureFlagSharedPref? = null
        /**
         * Synchronized so that concurrent first calls share one instance; later calls ignore their
         * context and return the existing instance.
         */
        @Synchronized
        fun getOrCreate(context: Context): FeatureFlagSharedPref {
            var newInstance = instance
            if (newInstance == null) {
                newInstance = FeatureFlagSharedPref(context)
            }
            if (instance != newInstance) {
                instance = newInstance
            }
            return newInstance
        }
    }

    init {
        prefs = context.getSharedPreferences(FEATUREFLAG_PREFERENCE_KEY, Context.MODE_PRIVATE)
    }
}
