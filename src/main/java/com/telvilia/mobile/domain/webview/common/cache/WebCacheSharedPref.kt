/*
 * Stores one OfflineBundleConfigState per bundle name as a JSON string in a SharedPref file, with
 * an in-memory map in front of it. All three accessors synchronize on the instance, so the map and
 * the stored preferences change together.
 */
package com.telvilia.mobile.domain.webview.common.cache

import android.content.Context
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfigState
import com.telvilia.mobile.foundation.cache.SharedPref
import com.google.gson.Gson
import javax.inject.Singleton

@Singleton
class WebCacheSharedPref(
    context: Context,
    private val commonGsonProvider: CommonGsonProvider,
) :
    SharedPref(context, SHARED_PREF_NAME) {
    /**
     * The Gson instance comes from the provider on first use.
     */
    private val lazyGson = lazy { createGson(this) }
    private val gson: Gson
        get() = lazyGson.value
    private val configCache: MutableMap<String, OfflineBundleConfigState?> = mutableMapOf()

    @Synchronized
    fun removeConfig(bundleName: String) {
        configCache.remove(bundleName)
        this.remove(bundleName)
    }

    @Synchronized
    fun loadConfig(bundleName: String): OfflineBundleConfigState? {
        // A null entry triggers a read from preferences; a missing key yields null JSON, Gson
        // returns null, and that null is cached, so a later load of the same name reads
        // preferences again.
        var result = configCache[bundleName]
        if (result == null) {
            val configString = this.getString(bundleName, null)
            result = gson.fromJson(configString, OfflineBundleConfigState::class.java)
            configCache[bundleName] = result
        }
        return result
    }

    @Synchronized
    fun saveConfig(bundleName: String, configState: OfflineBundleConfigState) {
        // Uses equals on OfflineBundleConfigState; an equal state skips both the cache update and
        // the write.
        if (configCache[bundleName] == configState) {
            //configState is the same, skip save
            return
        }
        configCache[bundleName] = configState
        val configString = gson.toJson(configState)
        this.setString(bundleName, configString)
    }

    companion object {
        private const val SHARED_PREF_NAME = "COUPANG_PREF_WEB_CACHE"

        private fun createGson(webCacheSharedPref: WebCacheSharedPref): Gson {
            return webCacheSharedPref.commonGsonProvider.getDefaultGson()
        }
    }
}
