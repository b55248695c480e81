/*
 * Player settings store: it reads values from a JSON config parsed once at construction and falls
 * back to built-in defaults for known keys, and to the caller's default for the rest. Each typed
 * getter looks up the key in the JSON and otherwise uses getValueOrDefault, where a built-in
 * default wins over the caller's. toString returns the JSON text, or a bracketed list of the
 * built-in defaults when that text is blank.
 */
package com.telvilia.mobile.domain.livestream.vod

import android.content.Context
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.player.base.PlayerConfigPref
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.livestream.media.framework.DataStore
import org.json.JSONObject

class OnlinePlayerPreference : DataStore() {

    /**
     * A single lazily created instance that is shared by all callers.
     */
    companion object {
        private val instanceLazy: Lazy<OnlinePlayerPreference> = lazy { OnlinePlayerPreference() }
        fun getInstance(): OnlinePlayerPreference = instanceLazy.value
    }


    private val defaultJson = JSONObject()
    /**
     * A blank or unparseable config string gives an empty JSONObject.
     */
    private val prefJson = PlayerConfigPref.getPlayerConfig()?.takeIf { it.isNotBlank() }?.let {
        runCatching { JSONObject(it) }.getOrDefault(defaultJson)
    } ?: defaultJson

    /**
     * Default-list text, built on first need and then reused.
     */
    private var cachedString = ""


    /**
     * Appends ",[key]:value", so "cacheTime" adds ",[cacheTime]:5.0".
     */
    private fun StringBuilder.appendDefault(key: String): StringBuilder {
        append(',')
        append('[')
        append(key)
        append(']')
        append(':')
        append(getDefaultValue(key))
        return this
    }


    /**
     * Produces ",[bAutoAdjustCacheTime]:true,[minAutoAdjustCacheTime]:1.0,…" with a leading comma.
     */
    private fun createString(): String {
        val result =
                StringBuilder().appendDefault("bAutoAdjustCacheTime")
                        .appendDefault("minAutoAdjustCacheTime")
                        .appendDefault("maxAutoAdjustCacheTime")
                        .appendDefault("cacheTime")
                        .appendDefault("connectRetryCount")
                        .appendDefault("connectRetryInterval")
                        .appendDefault("enableAccurateSeek")

                        .appendDefault("softwareDecoder")
                        .appendDefault("softwareDecoderVOD")
                        .appendDefault("cacheFolderPath")
                        .toString()
        return result
    }


    /**
     * Unknown keys give null; cacheFolderPath is resolved on each call from the application
     * context module, which must be registered.
     */
    private fun getDefaultValue(key: String?): Any? {
        return when (key) {
            "bAutoAdjustCacheTime" -> true
            "minAutoAdjustCacheTime" -> 1.0F
            "maxAutoAdjustCacheTime" -> 5.0F

            "cacheTime" -> 5.0F

            "connectRetryCount" -> 3
            "connectRetryInterval" -> 3

            "enableAccurateSeek" -> false

            "softwareDecoder" -> true
            "softwareDecoderVOD" -> true
            "cacheFolderPath" -> (ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT) as Context).cacheDir.absolutePath
            else -> null
        }
    }

    /**
     * The caller's default is used only for keys with no built-in default.
     */
    private fun getValueOrDefault(key: String, defaultValue: Any?): Any? {
        val default = getDefaultValue(key)
        return default ?: defaultValue
    }


    /**
     * The key's built-in default must be a Boolean, or the cast throws.
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefJson.optBoolean(key, getValueOrDefault(key, defaultValue) as Boolean)
    }


    /**
     * Accepting any Number lets integer defaults serve float keys.
     */
    override fun getFloat(key: String, defaultValue: Float): Float {
        val defaultValueAny = (getValueOrDefault(key, defaultValue) as Number).toFloat()
        return prefJson.optDouble(key, defaultValueAny.toDouble()).toFloat()
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        val default = (getValueOrDefault(key, defaultValue) as Number).toInt()
        return prefJson.optInt(key, default)
    }

    /**
     * A key with no built-in default and a null caller default falls back to "".
     */
    override fun getString(key: String, defaultValue: String?): String {
        val default = getValueOrDefault(key, defaultValue) as String?
        return prefJson.optString(key, default ?: "")
    }


    /**
     * Fills the cache only the first time the JSON text is blank.
     */
    override fun toString(): String {
        var json = prefJson.toString()
        if(json.isBlank()){
            if (cachedString.isBlank()) {
                cachedString = createString()
            }
            json = cachedString
        }
        return json
    }
}
