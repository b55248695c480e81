/*
 * Builds a TextItem from a JSON element and returns null when the element is not an object. Each
 * known key overwrites its local variable as the entries are iterated, and unknown keys are
 * ignored. Both colors go through the injected DcoColorParser. A key that is absent leaves its
 * variable at its initial value.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.asBooleanOrNull
import com.telvilia.mobile.ads.dco.util.asFloatOrNull
import com.telvilia.mobile.ads.dco.util.asIntOrNull
import com.telvilia.mobile.ads.dco.util.asJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.asStringOrNull
import com.telvilia.mobile.ads.dco.util.intOrZero
import com.google.gson.JsonElement

class TextItemParser(private val dcoColorParser: DcoColorParser) :
    Parser<TextItem>{
    override fun onAction(jsonElement: JsonElement): TextItem? {
        return jsonElement.asJsonObjectOrNull?.let { jsonObject ->
            var text: String? = null
            var color: DcoColor? = null
            var backgroundColor: DcoColor? = null
            // TextItem.size is a non-null Int, so it starts at 0 for when the key is absent.
            var size = 0
            var bold: Boolean? = null
            var strikethrough: Boolean? = null
            var align: String? = null
            var reference: String? = null
            var systemFontSize: Boolean? = null
            // Stays null when the key is absent, so TextItem.getScaledSize skips the font scale
            // cap unless an override is passed.
            var maxFontScale: Float? = null

            jsonObject.entrySet().forEach { jsonEntry ->
                when (jsonEntry.key) {
                    "text" -> text = jsonEntry.value.asStringOrNull
                    "align" -> align = jsonEntry.value.asStringOrNull
                    "size" -> size = jsonEntry.value.asIntOrNull.intOrZero
                    "bold" -> bold = jsonEntry.value.asBooleanOrNull
                    "strikethrough" -> strikethrough = jsonEntry.value.asBooleanOrNull
                    "color" -> color = dcoColorParser.onAction(jsonEntry.value)
                    "backgroundColor" -> backgroundColor = dcoColorParser.onAction(jsonEntry.value)
                    "reference" -> reference = jsonEntry.value.asStringOrNull
                    "systemFontSize" -> systemFontSize = jsonEntry.value.asBooleanOrNull
                    "maxFontScale" -> maxFontScale = jsonEntry.value.asFloatOrNull.floatOrZero
                }
            }
            // Every field is passed by name, so the constructor defaults are not used here: a
            // missing key yields null, or 0 for size.
            TextItem(
                text = text,
                color = color,
                backgroundColor = backgroundColor,
                size = size,
                bold = bold,
                strikethrough = strikethrough,
                align = align,
                reference = reference,
                systemFontSize = systemFontSize,
                maxFontScale = maxFontScale
            )
        }
    }
}
