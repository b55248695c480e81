package com.alvotia.internal

import org.json.JSONObject

object JsonPayloadParser : Function1<Any?, SessionRecord2> {
    override fun invoke(jsonObject: Any?): SessionRecord2 {
        val record = jsonObject as JSONObject
        return SessionRecord2(
            startTime = if (!record.isNull(JsonEventSerializer.KEY_ONE)) record.getLong(
                JsonEventSerializer.KEY_ONE
            ) else null,
            duration = if (!record.isNull(JsonEventSerializer.KEY_TWO)) record.getLong(
                JsonEventSerializer.KEY_TWO
            ) else null,
            size = if (!record.isNull(JsonEventSerializer.KEY_SIZE_BYTES)) record.getLong(
                JsonEventSerializer.KEY_SIZE_BYTES
            ) else null,
            label = if (!record.isNull(JsonEventSerializer.KEY_LABEL)) record.getString(
                JsonEventSerializer.KEY_LABEL
            ) else null,
            valueInt = if (!record.isNull(JsonEventSerializer.KEY_LEVEL)) record.getInt(
                JsonEventSerializer.KEY_LEVEL
            ) else throw IllegalArgumentException("Non-nullable field missing in JSON."),
            type = if (!record.isNull(JsonEventSerializer.KEY_SOURCE)) record.getString(
                JsonEventSerializer.KEY_SOURCE
            ) else null,
            values = if (!record.isNull(JsonEventSerializer.KEY_ITEMS)) {
                val items = ArrayList<String>()
                val jsonArray = record.getJSONArray(JsonEventSerializer.KEY_ITEMS)
                val length = jsonArray.length()
                var index = 0
                // The reader adds the entry at the index and returns the next index.
                while (index < length) {
                    index = JsonArrayAppender.appendStringAndSum(jsonArray, index, items, index, 1)
                }
                items
            } else null
        )
    }
}
