/*
 * Converts a StringPair2 into a JSONObject, writing first under the primary key and second under
 * the secondary key; a null component leaves its key absent.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object StringPairJsonMapper : Function1<StringPair2, JSONObject> {
    override fun invoke(pair: StringPair2): JSONObject {
        val key = EncodedStrings3.primaryKey
        val json = JSONObject()
        pair.first?.let { json.put(EncodedStrings3.primaryKey, it) }
        pair.second?.let { json.put(EncodedStrings3.secondaryKey, it) }
        return json
    }
}
