/*
 * Reads three optional fields from a JSONObject into a JsonWithLongs: one nested object and two
 * longs.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object MetadataParser : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val jsonObject = p1 as JSONObject
        val keyNameA = PayloadKeys.keyNameA
        val keyNameB = PayloadKeys.keyNameB
        val keyNameC = PayloadKeys.keyNameC
        // Each field becomes null when its key is missing or holds JSON null, so no field is
        // required.
        return JsonWithLongs(
            if (!jsonObject.isNull(keyNameA)) {
                jsonObject.getJSONObject(keyNameA)
            } else {
                null
            },
            if (!jsonObject.isNull(keyNameB)) {
                jsonObject.getLong(keyNameB)
            } else {
                null
            },
            if (!jsonObject.isNull(keyNameC)) {
                jsonObject.getLong(keyNameC)
            } else {
                null
            }
        )
    }
}
