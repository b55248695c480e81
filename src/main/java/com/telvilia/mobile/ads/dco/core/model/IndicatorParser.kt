/*
 * Builds an Indicator from a JSON object, reading dot size and spacing as floats and passing each
 * color object to the injected DcoColorParser; input not read as an object yields null.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.google.gson.JsonElement

class IndicatorParser(
    private val dcoColorParser: DcoColorParser
) : Parser<Indicator> {
    override fun onAction(jsonElement: JsonElement): Indicator? {
        var dotSize: Float?
        var marginBetween: Float?
        var selectedColor: DcoColor?
        var unselectedColor: DcoColor?
        return jsonElement.getAsJsonObjectOrNull()?.let { json ->
            dotSize = null
            marginBetween = null
            selectedColor = null
            unselectedColor = null
            // A color key whose value is not an object leaves that color null; one parser instance
            // serves both colors.
            json.entrySet().forEach { entry ->
                when (entry.key) {
                    "dotSize" -> dotSize = entry.value.getAsFloatOrNull().floatOrZero()
                    "marginBetween" -> marginBetween = entry.value.getAsFloatOrNull().floatOrZero()
                    "selectedColor" -> selectedColor = entry.value.getAsJsonObjectOrNull()?.let { dcoColorParser.onAction(it) }
                    "unselectedColor" -> unselectedColor = entry.value.getAsJsonObjectOrNull()?.let { dcoColorParser.onAction(it) }
                }
            }
            Indicator(
                dotSize = dotSize,
                marginBetween = marginBetween,
                selectedColor = selectedColor,
                unselectedColor = unselectedColor,
            )
        }
    }
}
