package com.alvotia.internal

import org.json.JSONObject

internal object TimedKeyJsonMapper : (TimedKey) -> JSONObject {
    override fun invoke(it: TimedKey): JSONObject = JSONObject().apply {
        put(headerNameA, it.level)
        put(headerNameB, it.timestamp)
    }
}
