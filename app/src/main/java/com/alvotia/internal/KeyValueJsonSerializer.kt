package com.alvotia.internal

import org.json.JSONObject

internal object KeyValueJsonSerializer : Function1<KeyValuePair, JSONObject?> {
    override operator fun invoke(keyValuePair: KeyValuePair): JSONObject? {
        val json = JSONObject()
        keyValuePair.first?.let { json.put(HeaderNames.HEADER_NAME, it) }
        keyValuePair.second?.let { json.put(HeaderNames.HEADER_VALUE, it) }
        return json
    }
}
