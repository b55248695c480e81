package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

// Writes a stored list as the JSON object that DeserializeFromJsonReference reads back: each item
// through its store's toJson, in an array under its store's key.
internal class StoreWriteCallback(private val receiver: CachedItemList) : (Any?) -> JSONObject {
    override fun invoke(value: Any?): JSONObject {
        val array = JSONArray()
        for (item in value as List<*>) array.put(receiver.store.toJson(item))
        return JSONObject().put(receiver.store.key, array)
    }
}
