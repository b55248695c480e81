/*
 * Turns an EventRecord into a new JSON object with its name and value under the record key
 * constants.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object EventRecordJsonMapper : (EventRecord) -> JSONObject {
    override fun invoke(record: EventRecord): JSONObject = JSONObject().apply {
        put(recordNameKey, record.name)
        put(recordValueKey, record.value)
    }
}
