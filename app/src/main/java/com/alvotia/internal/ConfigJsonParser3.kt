/*
 * Turns a JSONObject into a PayloadRecord built from one nested object and two longs, each read
 * under a key taken from LookupKeys. Each key is tested with isNull before it is read, so an
 * absent or JSON-null value raises IllegalArgumentException instead of org.json's JSONException.
 */
package com.alvotia.internal

import org.json.JSONObject

/**
 * Parses a JSON payload into [PayloadRecord]; every field is required.
 */
object ConfigJsonParser3 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A non-JSONObject argument fails here with ClassCastException.
        val json = p1 as JSONObject

        val payloadKey = LookupKeys.FIRST_KEY
        if (json.isNull(payloadKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        }
        val payload = json.getJSONObject(payloadKey)

        val timestampKey = LookupKeys.SECOND_KEY
        if (json.isNull(timestampKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        }
        // A present but non-numeric value still throws JSONException from getLong.
        val timestamp = json.getLong(timestampKey)

        val durationKey = LookupKeys.THIRD_KEY
        if (json.isNull(durationKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        }
        val durationMillis = json.getLong(durationKey)

        return PayloadRecord(payload, timestamp, durationMillis)
    }
}
