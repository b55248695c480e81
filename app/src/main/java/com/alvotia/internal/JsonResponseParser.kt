package com.alvotia.internal

import org.json.JSONObject

internal object JsonResponseParser : (JSONObject) -> ListFlagPair {
    override fun invoke(json: JSONObject): ListFlagPair =
        ListFlagPair(
            if (!json.isNull(EventListJsonWriter.keyEvents)) {
                json.getJSONArray(EventListJsonWriter.keyEvents).let { keyEventsJsonArray ->
                    val keyEventsSize = keyEventsJsonArray.length()
                    val tmpKeyEvents = ArrayList<DeviceSignalPayload>(keyEventsSize)
                    for (i in 0 until keyEventsSize) {
                        keyEventsJsonArray.getJSONObject(i).let { keyEventsItem ->
                            DeviceSignalPayload(
                                if (!keyEventsItem.isNull(JsonFieldNames.valueA)) {
                                    keyEventsItem.getString(JsonFieldNames.valueA)
                                } else {
                                    null
                                },
                                if (!keyEventsItem.isNull(JsonFieldNames.valueB)) {
                                    keyEventsItem.getString(JsonFieldNames.valueB)
                                } else {
                                    null
                                },
                                if (!keyEventsItem.isNull(JsonFieldNames.valueC)) {
                                    keyEventsItem.getString(JsonFieldNames.valueC)
                                } else {
                                    null
                                },
                                if (!keyEventsItem.isNull(JsonFieldNames.valueD)) {
                                    keyEventsItem.getInt(JsonFieldNames.valueD)
                                } else {
                                    null
                                },
                                if (!keyEventsItem.isNull(JsonFieldNames.valueE)) {
                                    keyEventsItem.getLong(JsonFieldNames.valueE)
                                } else {
                                    null
                                },
                                if (!keyEventsItem.isNull(JsonFieldNames.valueF)) {
                                    keyEventsItem.getString(JsonFieldNames.valueF)
                                } else {
                                    null
                                },
                                if (!keyEventsItem.isNull(JsonFieldNames.valueG)) {
                                    keyEventsItem.getBoolean(JsonFieldNames.valueG)
                                } else {
                                    throw IllegalArgumentException("Non-nullable field missing in JSON.")
                                },
                                if (!keyEventsItem.isNull(JsonFieldNames.valueH)) {
                                    keyEventsItem
                                        .getJSONArray(JsonFieldNames.valueH)
                                        .let { tagNamesJsonArray ->
                                            val tagNamesSize = tagNamesJsonArray.length()
                                            val tmpTagNames =
                                                ArrayList<String>(tagNamesSize)
                                            for (j in 0 until tagNamesSize) {
                                                tmpTagNames +=
                                                    tagNamesJsonArray.getString(j)
                                            }
                                            tmpTagNames
                                        }
                                } else {
                                    null
                                },
                                if (!keyEventsItem.isNull(JsonFieldNames.valueI)) {
                                    keyEventsItem.getLong(JsonFieldNames.valueI)
                                } else {
                                    null
                                },
                            )
                        }.let(tmpKeyEvents::add)
                    }
                    tmpKeyEvents
                }
            } else {
                null
            },
            if (!json.isNull(EventListJsonWriter.keyFlag)) json.getBoolean(EventListJsonWriter.keyFlag) else null,
        )
}
