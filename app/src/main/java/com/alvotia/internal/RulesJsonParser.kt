/*
 * Builds a SnapshotData from a JSONObject whose key names come from ConfigJsonMapper. Every field
 * is optional: an absent or JSON-null key yields null, and a present items array is converted
 * element by element through EventJson2.fromJson.
 */
package com.alvotia.internal

import org.json.JSONObject

/**
 * Parses rules JSON payload into [SnapshotData].
 */
object RulesJsonParser : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val json = p1 as JSONObject

        val itemsKey = ConfigJsonMapper.itemsKey
        val items = if (!json.isNull(itemsKey)) {
            ArrayList<RecordData2>().apply {
                val arr = json.getJSONArray(itemsKey)
                // Array order is kept, and an empty array gives an empty list rather than null.
                for (i in 0 until arr.length()) {
                    val config = EventJson2.fromJson(arr.getJSONObject(i))
                    add(config)
                }
            }
        } else {
            null
        }

        val countKey = ConfigJsonMapper.countKey
        // A present value that is not an integer makes getInt throw JSONException.
        val count = if (!json.isNull(countKey)) json.getInt(countKey) else null

        val sizeKey = ConfigJsonMapper.sizeKey
        val size = if (!json.isNull(sizeKey)) json.getInt(sizeKey) else null

        val flagKey = ConfigJsonMapper.flagKey
        val preload = if (!json.isNull(flagKey)) json.getBoolean(flagKey) else null

        return SnapshotData(items, count, size, preload)
    }
}
