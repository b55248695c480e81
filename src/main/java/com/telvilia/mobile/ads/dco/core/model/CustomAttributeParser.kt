/*
 * Converts a JSON object into a HashMap of plain Kotlin values. The conversion recurses, so nested
 * arrays become Lists and nested objects become HashMaps. onAction handles only the top level,
 * which must be an object, and hands each value to convertJsonElementToAny.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.google.gson.JsonElement

internal class CustomAttributeParser : Parser<HashMap<String, Any?>> {
    private fun convertJsonElementToAny(element: JsonElement): Any? {
        return when {
            element.isJsonNull -> null
            element.isJsonPrimitive -> {
                val primitive = element.asJsonPrimitive
                when {
                    primitive.isBoolean -> primitive.asBoolean
                    primitive.isNumber -> {
                        val number = primitive.asNumber
                        when {
                            // The type is chosen from the number's text: 2.5 gives the Double 2.5,
                            // while 42 gives the Long 42.
                            number.toString().contains('.') -> number.toDouble()
                            else -> number.toLong()
                        }
                    }

                    primitive.isString -> primitive.asString
                    else -> primitive.asString
                }
            }

            // Element order is kept, and JSON nulls inside become null list entries.
            element.isJsonArray -> element.asJsonArray.map { convertJsonElementToAny(it) }
            element.isJsonObject -> {
                val map: HashMap<String, Any?> = hashMapOf()
                element.asJsonObject.entrySet().forEach { (key, value) ->
                    map[key] = convertJsonElementToAny(value)
                }
                map
            }

            else -> null
        }
    }

    override fun onAction(jsonElement: JsonElement): HashMap<String, Any?>? {
        jsonElement.getAsJsonObjectOrNull()?.let { jsonObject ->
            val result: HashMap<String, Any?> = hashMapOf()
            // A key whose value is JSON null stays in the map, mapped to null, rather than being
            // dropped.
            jsonObject.entrySet().forEach { (key, value) ->
                result[key] = convertJsonElementToAny(value)
            }
            return result
        }

        return null
    }
}
