/*
 * Builds a JSON object from an OptionalBooleanPair. Each flag is written under its label only when
 * it is non-null.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object BooleanPairToJsonMapper : (OptionalBooleanPair) -> JSONObject {
    override fun invoke(pair: OptionalBooleanPair): JSONObject {
        val json = JSONObject()
        // A null flag leaves its key out rather than writing JSON null. For example, (true, null)
        // gives one key and (null, null) gives an empty object.
        pair.primary?.let { json.put(DecodedStringConstantsB.primaryLabel, it) }
        pair.secondary?.let { json.put(DecodedStringConstantsB.secondaryLabel, it) }
        return json
    }
}
