/*
 * Builds an EventRecordAddressPair from a JSONObject by decoding each of two nested objects with
 * its own codec.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object NestedJsonParser : Function1<JSONObject, EventRecordAddressPair?> {
    override fun invoke(json: JSONObject): EventRecordAddressPair {
        // A key that is missing or holds JSON null gives null for that half, because isNull is
        // true in both cases.
        return EventRecordAddressPair(if (json.isNull((((StringConstants4.payloadKey))))) null else PayloadJsonCodec.fromJson(json.getJSONObject(StringConstants4.payloadKey)), if (json.isNull(StringConstants4.infoKey)) null else ProfileJsonMapper.fromJson(json.getJSONObject((((StringConstants4.infoKey))))))
    }
}
