/*
 * Builds a MapWrapper from a required nested JSON object whose every key maps to a long.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object LongMapParser : (JSONObject) -> MapWrapper {

    override fun invoke(json: JSONObject): MapWrapper {
        return MapWrapper(
            if (json.isNull(FieldNames.key)) throw IllegalArgumentException("Non-nullable field missing in JSON.") else {
                val map = mutableMapOf<String, Long>()
                val jsonObject = json.getJSONObject(FieldNames.key)
                jsonObject.keys().forEach { key ->
                    map[key] = jsonObject.getLong(key)
                }
                map
            }
        )
    }

}
