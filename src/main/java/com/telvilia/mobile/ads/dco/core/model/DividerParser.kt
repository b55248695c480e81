/*
 * Builds a Divider from a JSON object by scanning its entries and ignoring unknown keys. The color
 * object is handed to DcoColorParser.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.getAsBooleanOrNull
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.google.gson.JsonElement

/** Parse the json and make divider model object **/
class DividerParser(
    private val dcoColorParser: DcoColorParser,
) : Parser<Divider> {
    @Suppress("ComplexMethod")
    override fun onAction(jsonElement: JsonElement): Divider? {
        // Input that is not an object yields null rather than a Divider with defaults.
        val jsonObject = jsonElement.getAsJsonObjectOrNull() ?: return null

        var color: DcoColor? = null
        var width = 0f
        var enableHorizontal: Boolean? = null

        // enableHorizontal stays null when its key is absent but becomes false when the value is
        // not a boolean. width stays 0 when absent.
        jsonObject.entrySet().forEach {
            when (it.key) {
                "enableHorizontal" -> enableHorizontal = (it.value.getAsBooleanOrNull() ?: false)
                "width" -> width = it.value.getAsFloatOrNull().floatOrZero()
                "color" -> color = it.value.getAsJsonObjectOrNull()?.let { element -> dcoColorParser.onAction(element) }
            }
        }

        return Divider(
            color = color,
            width = width,
            enableHorizontal = enableHorizontal
        )
    }
}
