package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

internal class JsonArrayWrapper(private val key: NamedEntity) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val list = value as List<*>?
        return if (list != null) {
            val jsonArray = JSONArray(list)
            val jsonObject = JSONObject()
            jsonObject.put(key.name, jsonArray)
            jsonObject.toString()
        } else {
            null
        }
    }
}
