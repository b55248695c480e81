/*
 * Converts a JSON number to the Number kind named by parserType (INT/INTEGER, LONG, FLOAT or
 * DOUBLE, case-insensitive), and falls back to zero for missing or non-numeric input.
 */
package com.telvilia.mobile.domain.sdp.redesign.extractor

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class NumberDeserializer(private val parserType: String) : JsonDeserializer<Number> {

    override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
    ): Number {
        if (json == null || !json.isJsonPrimitive || !json.asJsonPrimitive.isNumber) {
            // The fallback is Int 0 for INT/INTEGER, and Double 0.0 for every other name, even
            // LONG and FLOAT.
            when (parserType.uppercase()) {
                // Both INT and INTEGER are parsed as Int
                "INT", "INTEGER" -> return 0
                else -> return 0.0
            }
        } else {
            when (parserType.uppercase()) {
                // Both INT and INTEGER are parsed as Int
                "INT", "INTEGER" -> return json.asInt
                "LONG" -> return json.asLong
                "FLOAT" -> return json.asFloat
                "DOUBLE" -> return json.asDouble
            }
        }
        // Reached only for numeric input whose parserType matches no name; for example, "short"
        // gives 0.0.
        return 0.0
    }
}
