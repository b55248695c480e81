/*
 * Builds an OptionalBooleanPair from two keys of a JSON object, leaving either side null when its
 * key is missing or holds JSON null.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object BooleanFieldsParser : Function1<JSONObject, OptionalBooleanPair?> {

    /**
     * getBoolean also accepts the strings "true" and "false" in any case and throws JSONException
     * for any other non-boolean value.
     */
    override fun invoke(root: JSONObject) = OptionalBooleanPair(
        if (!root.isNull(DecodedStringConstantsB.primaryLabel)) root.getBoolean(DecodedStringConstantsB.primaryLabel) else null,
        if (!root.isNull(DecodedStringConstantsB.secondaryLabel)) root.getBoolean(DecodedStringConstantsB.secondaryLabel) else null
    )
}
