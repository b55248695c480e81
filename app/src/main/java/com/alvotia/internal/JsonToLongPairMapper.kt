/*
 * Reads two long fields out of a JSON object, using the keys from ErrorKeys, and packs them in
 * that order into a LongPair2.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object JsonToLongPairMapper : (JSONObject) -> LongPair2 {
    override fun invoke(json: JSONObject): LongPair2 {
        val firstKey = ErrorKeys.keyOne
        // isNull is true both for an absent key and for a JSON null. Either case throws
        // IllegalArgumentException before getLong runs.
        require(!json.isNull(firstKey)) { "Non-nullable field missing in JSON." }
        val firstValue = json.getLong(firstKey)

        val secondKey = ErrorKeys.keyTwo
        require(!json.isNull(secondKey)) { "Non-nullable field missing in JSON." }
        val secondValue = json.getLong(secondKey)

        return LongPair2(firstValue, secondValue)
    }
}
