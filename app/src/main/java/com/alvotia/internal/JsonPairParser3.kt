package com.alvotia.internal

import org.json.JSONObject

object JsonPairParser3 : (Any?) -> Any? {

    override fun invoke(output: Any?): Any? {
        val pairJson = output as JSONObject
        val id = if (!pairJson.isNull(JsonKeyNames.HEADER_NAME))
            pairJson.getString(JsonKeyNames.HEADER_NAME)
        else
            null
        val match = if (!pairJson.isNull(JsonKeyNames.HEADER_VALUE))
            pairJson.getString(JsonKeyNames.HEADER_VALUE)
        else
            null
        return KeyValuePair(id, match)
    }
}
