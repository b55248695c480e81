package com.alvotia.internal

import org.json.JSONObject

internal object JsonToBundleConverter : Function1<JSONObject, ListMapPair> by { json: JSONObject ->
    val listKey = PayloadJsonMapper.LIST_KEY
    val list: ArrayList<String>? = if (!json.isNull(listKey)) {
        val items = ArrayList<String>()
        val jsonArray = json.getJSONArray(listKey)
        val length = jsonArray.length()
        var i = 0
        // Copies each array element into the list and returns the next index.
        while (i < length) {
            i = JsonArrayAppender.appendStringAndSum(jsonArray, i, items, i, 1)
        }
        items
    } else {
        null
    }
    var map: LinkedHashMap<String, String>? = null
    val mapKey = PayloadJsonMapper.MAP_KEY
    if (!json.isNull(mapKey)) {
        val entries = LinkedHashMap<String, String>()
        val jsonObject = json.getJSONObject(mapKey)
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            entries[key] = jsonObject.getString(key)
        }
        map = entries
    }
    ListMapPair(list, map)
}
