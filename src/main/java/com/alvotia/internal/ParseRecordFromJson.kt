/*
 * Builds a ScanWindowKey from a JSONObject read under four AppKeys keys. Three fields are required
 * (two longs and one string), and one optional long becomes the limit.
 */
package com.alvotia.internal

import org.json.JSONObject

public object ParseRecordFromJson : (Any?) -> Any {

    public override fun invoke(jsonObject: Any?): Any {
        // Any input that is not a JSONObject, including null, throws here before any field is
        // read.
        val json: JSONObject = jsonObject as JSONObject
        val firstKey: String = AppKeys.firstAppKey
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // throws.
        val startTime: Long = if (json.isNull(firstKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            // getLong throws JSONException if the value cannot be coerced to a long.
            json.getLong(firstKey)
        }
        val secondKey: String = AppKeys.secondAppKey
        val endTime: Long = if (json.isNull(secondKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            json.getLong(secondKey)
        }
        val thirdKey: String = AppKeys.thirdAppKey
        // A missing or null third key gives a null limit instead of an error.
        val limit: Long? = if (!json.isNull(thirdKey)) {
            json.getLong(thirdKey)
        } else {
            null
        }
        val fourthKey: String = AppKeys.fourthAppKey
        val source: String = if (json.isNull(fourthKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            json.getString(fourthKey)
        }
        return ScanWindowKey(startTime, endTime, limit, source)
    }
}
