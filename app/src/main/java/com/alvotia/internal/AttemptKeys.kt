package com.alvotia.internal

import org.json.JSONObject

internal object AttemptKeys : (Any?) -> TimedKey {
    override fun invoke(json: Any?): TimedKey {
        val jsonObject = json as JSONObject
        return TimedKey(
            level = if (jsonObject.isNull(HeaderKeys.headerNameA)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            } else {
                jsonObject.getInt(HeaderKeys.headerNameA)
            },
            attempt = if (jsonObject.isNull(HeaderKeys.headerNameB)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            } else {
                jsonObject.getLong(HeaderKeys.headerNameB)
            },
        )
    }
}
