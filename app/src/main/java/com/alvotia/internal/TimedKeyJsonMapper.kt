/*
 * Maps a TimedKey to a new JSON object holding its level and timestamp under the two header keys.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object TimedKeyJsonMapper : (TimedKey) -> JSONObject {
    override fun invoke(it: TimedKey): JSONObject = JSONObject().apply {
        put(HeaderKeys.headerNameA, it.level)
        put(HeaderKeys.headerNameB, it.timestamp)
    }
}
