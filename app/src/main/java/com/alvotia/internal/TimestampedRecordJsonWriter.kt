/*
 * Serializes a TimestampedRecord into a new JSONObject, using the key names in JsonKeys3. The key
 * field is written only when it is non-null, so a null key appears as an absent entry. The token,
 * version and timestamp are always written.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object TimestampedRecordJsonWriter : (TimestampedRecord) -> JSONObject {

    override fun invoke(record: TimestampedRecord): JSONObject {
        val primaryKey = JsonKeys3.primaryKey
        val json = JSONObject()
        val key = record.key
        if (key != null) {
            json.put(JsonKeys3.primaryKey, key)
        }

        json.put(JsonKeys3.secondaryKey, record.token)
        json.put(JsonKeys3.tertiaryKey, record.version)
        json.put(JsonKeys3.quaternaryKey, record.timestamp)
        return json
    }
}
