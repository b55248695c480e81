/*
 * Turns a list of strings into JSON object text holding that list as an array under key.name. For
 * example, ["a"] with name x gives {"x":["a"]}.
 */
package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

class JsonArrayEncoder(
    private val key: ListStringConverter,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Null input yields null instead of throwing, because the cast is nullable.
        return (p1 as List<String>?)?.let { list ->
            val rootArray = JSONArray(list)
            val jsonObject = JSONObject()
            jsonObject.put(key.name, rootArray)
            jsonObject.toString()
        }
    }

}
