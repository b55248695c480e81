/*
 * Reads typed flag values from a JSON string payload. The payload is parsed into a map on the
 * first lookup and cached in parsedMap. Each typed getter goes through getValue, which looks up
 * the key and passes the raw value to convertValue. When the result is null, the getter returns
 * the caller's default.
 */
package com.telvilia.mobile.platform.featureflag.model

import com.telvilia.mobile.platform.featureflag.Utils.Debugger
import com.telvilia.mobile.platform.featureflag.Utils.ValueParser

class FeatureFlagJson(private val payload: String?) {
    private var parsedMap: Map<String, Any>? = null
    /**
     * Returns the value unchanged when it is already of the requested class. Otherwise it converts
     * the value to JSON and back with ValueParser to coerce it. If that fails, the error is
     * reported and null is returned.
     */
    private fun convertValue(result: Any?, cls: Class<*>): Any? {
        if (result == null) return null
        if (cls.isInstance(result)) return result
        try {
            val jsonStr: String? = ValueParser.toJson(result)
            return ValueParser.fromJson(jsonStr, cls)
        } catch (e: Exception) {
            Debugger.reportError(e)
        }
        return null
    }

    fun getBoolean(jsonKey: String, defaultVal: Boolean): Boolean {
        val value = getValue(jsonKey, Boolean::class.java) as Boolean?
        return value ?: defaultVal
    }

    fun getFloat(jsonKey: String, defaultVal: Float): Float {
        val value: Float? = getValue(jsonKey, Float::class.java) as Float?
        return value ?: defaultVal
    }

    fun getInt(jsonKey: String, defaultVal: Int): Int {
        val value: Int? = getValue(jsonKey, Int::class.java) as Int?
        return value ?: defaultVal
    }

    fun getLong(jsonKey: String, defaultVal: Long): Long {
        val value: Long? = getValue(jsonKey, Long::class.java) as Long?
        return value ?: defaultVal
    }

    fun getString(jsonKey: String, defaultVal: String): String {
        val value = getValue(jsonKey, String::class.java) as String?
        return value ?: defaultVal
    }

    fun getValue(jsonKey: String, cls: Class<*>): Any? {
        getParsedMap()
        jsonKey.trim()

        val value = parsedMap?.get(jsonKey)
        return convertValue(value, cls)
    }

    /**
     * If payload is null or parsing throws, parsedMap stays null. Every later call then tries to
     * parse again, and every lookup resolves to the getters' defaults.
     */
    fun getParsedMap(): Map<String, Any>? {
        if (parsedMap == null) {
            if (payload != null) {
                try {
                    parsedMap = ValueParser.fromJson(payload, MutableMap::class.java) as Map<String, Any>

                } catch (e: Exception) {
                    Debugger.reportError(e)
                }
            }
        }
        return parsedMap
    }
}
