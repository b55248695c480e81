/*
 * Copies NamePair2's two values into a new JSONObject, leaving out each key whose value is null.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object StringPairToJson : (NamePair2) -> JSONObject {
    override fun invoke(p: NamePair2): JSONObject = JSONObject().apply {
        p.first?.let { put(JsonFieldKeys.firstKey, it) }
        p.second?.let { put(JsonFieldKeys.secondKey, it) }
    }
}
