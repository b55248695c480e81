/*
 * Writes a BoolPair into a new JSONObject, putting first and second under two key names from
 * DecodedStringConstantsA; each call returns a fresh object.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object NameValuePairJsonWriter : (BoolPair) -> JSONObject {

    override fun invoke(pair: BoolPair): JSONObject {
        val firstConstant = DecodedStringConstantsA.firstConstant
        val json = JSONObject()
        json.put(DecodedStringConstantsA.firstConstant, pair.first)
        json.put(DecodedStringConstantsA.secondConstant, pair.second)
        return json
    }
}
