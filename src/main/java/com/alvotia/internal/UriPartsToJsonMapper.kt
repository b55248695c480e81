/*
 * Turns a record's host, path and query into a JSON object. A key is added only for parts that are
 * non-null, so an absent part leaves no key rather than a JSON null.
 */
package com.alvotia.internal

import org.json.JSONObject

object UriPartsToJsonMapper : Function1<UriPartsRecord, JSONObject> {
    override fun invoke(record: UriPartsRecord): JSONObject {
        val json = JSONObject()
        if (record.host != null) {
            json.put(EncodedStrings2.valueOne, record.host)
        }
        if (record.path != null) {
            json.put(EncodedStrings2.valueTwo, record.path)
        }
        if (record.query != null) {
            json.put(EncodedStrings2.valueThree, record.query)
        }
        return json
    }
}
