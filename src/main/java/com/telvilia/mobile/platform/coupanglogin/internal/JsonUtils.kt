/*
 * Provides helpers over org.json that read fields with a fallback when the key is absent, turn
 * maps into JSON text, and recursively turn JSONObject and JSONArray into plain maps and lists.
 * Absence is tested with has, so a present key still reaches the getter, which can throw
 * JSONException.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

import com.telvilia.mobile.platform.coupanglogin.TrackingLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    @Throws(JSONException::class)
    fun optBoolean(json: JSONObject, field: String): Boolean {
        // An absent key gives false; a present one goes to getBoolean, which throws JSONException
        // for values it cannot read as a boolean.
        if (!json.has(field)) return false
        return json.getBoolean(field)
    }

    fun optStringOrNull(json: JSONObject, field: String): String? {
        // Absence yields null, so callers can tell a missing field from an empty one.
        if (!json.has(field)) return null
        return json.getString(field)
    }

    @Throws(JSONException::class)
    fun optString(json: JSONObject, field: String): String {
        // Absence yields an empty string.
        if (!json.has(field)) return ""
        return json.getString(field)
    }

    @Throws(JSONException::class)
    fun optLong(json: JSONObject, field: String): Long? {
        // Absence yields null; a present value must be readable as a number or getLong throws
        // JSONException.
        if (!json.has(field)) return null
        return json.getLong(field)
    }

    fun toJsonStringOrNull(map: Map<String, Any>?): String? {
        // A null map yields null; otherwise the entries become JSON object text.
        map ?: return null
        return JSONObject(map).toString()
    }

    fun toJsonString(map: Map<String, Any>): String {
        // An empty map yields "" rather than "{}".
        if (map.isEmpty()) return ""
        return JSONObject(map).toString()
    }

    fun parseJsonMap(jsonString: String?): Map<String, Any?>? {
        // Returns null both for null input and for text that is not a JSON object; the parse
        // failure is logged with category OTHER instead of being thrown.
        jsonString ?: return null

        return try {
            JSONObject(jsonString).toMap()
        } catch (e: JSONException) {
            Logger.logException(e, TrackingLog.ErrorCategory.OTHER)
            null
        }
    }

    // Recursively converts nested objects and arrays; JSONObject.NULL values are skipped.
    @Throws(JSONException::class)
    fun JSONObject.toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        val keysItr: Iterator<String> = this.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            var value = this.get(key)
            // Skipping NULL means a key holding JSON null is absent from the result, which lets
            // the value type be non-null Any.
            if (value == JSONObject.NULL) {
                continue
            }

            if (value is JSONArray) {
                value = value.toList()
            } else if (value is JSONObject) {
                value = value.toMap()
            }

            map[key] = value
        }
        return map
    }

    // Recursively converts nested arrays and objects.
    @Throws(JSONException::class)
    fun JSONArray.toList(): List<Any> {
        val list = mutableListOf<Any>()
        for (i in 0 until length()) {
            // Unlike toMap, this keeps elements equal to JSONObject.NULL as they are.
            var value = this[i]
            if (value is JSONArray) {
                value = value.toList()
            } else if (value is JSONObject) {
                value = value.toMap()
            }
            list.add(value)
        }
        return list
    }
}
