package com.alvotia.internal

import org.json.JSONObject

internal object ResponseJsonDeserializer : (JSONObject) -> StringQuadKey {

    override fun invoke(o: JSONObject): StringQuadKey {
        val firstKey = StringQuadKeyJson.firstKey
        val isFirstNull = o.isNull(firstKey)
        val firstPart: String? = if (!isFirstNull) o.getString(firstKey) else null

        val secondKey = StringQuadKeyJson.secondKey
        var secondPart: String? = null
        if (!o.isNull(secondKey)) {
            secondPart = o.getString(secondKey)
        }

        val thirdKey = StringQuadKeyJson.thirdKey
        if (o.isNull(thirdKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            val thirdPart = o.getString(thirdKey)

            val fourthKey = StringQuadKeyJson.fourthKey
            if (o.isNull(fourthKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            } else {
                val fourthPart = o.getString(fourthKey)
                return StringQuadKey(firstPart, secondPart, thirdPart, fourthPart)
            }
        }
    }
}
