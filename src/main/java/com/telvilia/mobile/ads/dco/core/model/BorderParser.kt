/*
 * Builds a Border from a JSON object, handing a colour object to the injected DcoColorParser and
 * reading width as a float; non-object input yields null.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.google.gson.JsonElement

internal class BorderParser(
    private val dcoColorParser: DcoColorParser
) : Parser<Border> {
    override fun onAction(jsonElement: JsonElement): Border? = jsonElement.getAsJsonObjectOrNull()?.let { borderJsonObject ->
        var color: DcoColor? = null
        // Starts null, not 0f, and is passed explicitly, so an object without a width key yields
        // width null despite Border's default.
        var width: Float? = null
        borderJsonObject.entrySet().forEach { (key, jsonElement) ->
            when (key) {
                "color" -> color = jsonElement.getAsJsonObjectOrNull()?.let { dcoColorParser.onAction(it) }
                "width" -> width = jsonElement.takeIf { it.isJsonPrimitive }?.asFloat.floatOrZero()
            }
        }
        Border(
            color = color,
            width = width
        )
    }
}
