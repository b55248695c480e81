package com.alvotia.internal

import org.json.JSONObject

internal object JsonSnapshotParser : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val json = input as JSONObject
        val field = FieldNames.key
        val isNull = if (json.isNull(field)) null else false

        if (isNull == null) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        }

        val map = LinkedHashMap<String, Long>()
        val longsObject = json.getJSONObject(field)
        val keys = longsObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map.put(key, longsObject.getLong(key))
        }
        return MapWrapper(map)
    }
}
