package com.alvotia.internal

import org.json.JSONObject

object PayloadRecordJsonConverter : Function1<PayloadRecord, JSONObject> {
    override fun invoke(record: PayloadRecord): JSONObject {
        return JSONObject().apply {
            put(LookupKeys.payloadKey, record.payload)
            put(LookupKeys.timestampKey, record.timestamp)
            put(LookupKeys.durationKey, record.durationMs)
        }
    }
}
