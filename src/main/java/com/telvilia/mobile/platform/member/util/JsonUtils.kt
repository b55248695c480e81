/*
 * Extension functions that recursively turn org.json arrays and objects into plain Kotlin lists
 * and maps, converting nested values and keeping keys in iteration order.
 */
package com.telvilia.mobile.platform.member.util

import org.json.JSONArray
import org.json.JSONObject

object JsonUtils {
    fun JSONArray.toList(): List<*> {
        val list = ArrayList<Any?>()
        for (i in 0 until length()) {
            var value: Any? = get(i)
            if (value is JSONArray) value = value.toList()
            else if (value is JSONObject) value = value.toMap()
            list.add(value)
        }
        return list
    }
    fun JSONObject.toMap(): Map<String, *> {
        val map = LinkedHashMap<String, Any?>()
        val keysItr: Iterator<String> = keys()
        while (keysItr.hasNext()) {
            val key: String = keysItr.next()
            var value: Any? = get(key)

            // Object members holding JSON null are dropped from the map, while nulls inside arrays
            // stay in the list as JSONObject.NULL.
            if (value == JSONObject.NULL) continue

            if (value is JSONArray) value = value.toList()
            else if (value is JSONObject) value = value.toMap()
            map[key] = value
        }
        return map
    }
}
