package com.alvotia.internal

import org.json.JSONArray
import org.json.JSONObject

class JsonPayloadMapper : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        val payload = input as JsonPayload
        return JSONObject().apply {
            put(JsonKeys.nameKey, payload.name)
            put(JsonKeys.valueKey, payload.value)
            payload.tags?.let { tags ->
                val array = JSONArray()
                for (tag in tags) {
                    array.put(tag)
                }
                put(JsonKeys.tagsKey, array)
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = JsonPayloadMapper()
    }
}
