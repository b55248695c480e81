/*
 * Builds a LongPair from a JSONObject, reading two long values under keys supplied by
 * JsonSerializer4.
 */
package com.alvotia.internal

import org.json.JSONObject

object JsonToLongPairParser : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val jsonObject = p1 as JSONObject
        val firstKey = JsonSerializer4.firstKey
        val secondKey = JsonSerializer4.secondKey
        return LongPair(
                if (!jsonObject.isNull(firstKey)) jsonObject.getLong(firstKey) else null,
                if (!jsonObject.isNull(secondKey)) jsonObject.getLong(secondKey) else null
        )
    }
}
