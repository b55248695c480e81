/*
 * Builds a LongPair from a JSON object by reading two optional longs under the key names held by
 * JsonSerializer4.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object LongPairParser : (Any?) -> LongPair {
    override fun invoke(jsonObj: Any?): LongPair {
        val jsonObject = jsonObj as JSONObject
        val firstKey = JsonSerializer4.firstKey
        val secondKey = JsonSerializer4.secondKey
        // An absent or JSON-null key yields null for that half instead of an error, so an empty
        // object gives LongPair(null, null).
        return LongPair(
            if (jsonObject.isNull(firstKey)) null else jsonObject.getLong(firstKey),
            if (jsonObject.isNull(secondKey)) null else jsonObject.getLong(secondKey),
        )
    }
}
