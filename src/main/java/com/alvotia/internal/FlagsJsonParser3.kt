/*
 * Parses a JSONObject into a BoolPair made from two boolean fields.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object FlagsJsonParser3 : Function1<JSONObject, BoolPair?> {
    override fun invoke(json: JSONObject): BoolPair {
        // Either field being missing or JSON null throws IllegalArgumentException, and the first
        // field is checked first; getBoolean also throws JSONException for a value that is not
        // boolean-like.
        return BoolPair(if (json.isNull(DecodedStringConstantsA.firstConstant)) { throw IllegalArgumentException("Non-nullable field missing in JSON.") } else json.getBoolean(DecodedStringConstantsA.firstConstant), if (json.isNull(DecodedStringConstantsA.secondConstant)) { throw IllegalArgumentException("Non-nullable field missing in JSON.") } else json.getBoolean(DecodedStringConstantsA.secondConstant))
    }
}
