/*
 * Builds a StringQuadKey from a JSONObject, reading four fields whose names come from
 * StringQuadKeyJson. The first two fields are optional and become null when absent, while the last
 * two are required. A missing third or fourth field throws IllegalArgumentException, and no
 * StringQuadKey is returned.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object ResponseJsonDeserializer : (JSONObject) -> StringQuadKey {

    override fun invoke(o: JSONObject): StringQuadKey {
        val firstKey = StringQuadKeyJson.firstPartKey
        val isFirstNull = o.isNull(firstKey)
        // isNull is true for a missing key as well as an explicit JSON null, so getString runs
        // only when a value is present.
        val firstPart: String? = if (!isFirstNull) o.getString(firstKey) else null

        val secondKey = StringQuadKeyJson.secondPartKey
        var secondPart: String? = null
        if (!o.isNull(secondKey)) {
            secondPart = o.getString(secondKey)
        }

        val thirdKey = StringQuadKeyJson.thirdPartKey
        if (o.isNull(thirdKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            val thirdPart = o.getString(thirdKey)

            val fourthKey = StringQuadKeyJson.fourthPartKey
            if (o.isNull(fourthKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            } else {
                val fourthPart = o.getString(fourthKey)
                // Only reached once both required fields were found.
                return StringQuadKey(firstPart, secondPart, thirdPart, fourthPart)
            }
        }
    }
}
