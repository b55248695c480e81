/*
 * Builds a new JSONObject from a PayloadRecord, storing its payload, timestamp and durationMs
 * under three LookupKeys constants.
 */
package com.alvotia.internal

import org.json.JSONObject

object PayloadRecordJsonConverter : Function1<PayloadRecord, JSONObject> {
    override fun invoke(record: PayloadRecord): JSONObject {
        return JSONObject().apply {
            put(LookupKeys.FIRST_KEY, record.payload)
            put(LookupKeys.SECOND_KEY, record.timestamp)
            put(LookupKeys.THIRD_KEY, record.durationMs)
        }
    }
}
