/*
 * Parses a JSON object into a TimedKey from an int under HeaderKeys.headerNameA and a long under
 * HeaderKeys.headerNameB.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object AttemptKeys : (Any?) -> TimedKey {
    override fun invoke(json: Any?): TimedKey {
        val jsonObject = json as JSONObject
        return TimedKey(
            if (jsonObject.isNull(HeaderKeys.headerNameA)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            } else {
                jsonObject.getInt(HeaderKeys.headerNameA)
            },
            if (jsonObject.isNull(HeaderKeys.headerNameB)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            } else {
                jsonObject.getLong(HeaderKeys.headerNameB)
            },
        )
    }
}
