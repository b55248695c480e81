package com.alvotia.internal

import org.json.JSONObject

internal class JsonMapSerializer(val keyHolder: MapStringConverter) : Function1<Object?, String?> {
    override fun invoke(p1: Object?): String? {
        val stringDataMap: Map<String, Any> = p1 as Map<String, Any>? ?: return null

        return JSONObject().apply {
            put(
                keyHolder.source,
                JSONObject(stringDataMap)
            )
        }.toString()
    }
}
