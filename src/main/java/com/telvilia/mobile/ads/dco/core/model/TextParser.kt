/*
 * Builds a Text model from a JSON object and returns null when the element is not an object. Each
 * recognised key overwrites a local default, and any other key is ignored. Entries under textItems
 * are parsed one by one with the injected TextItemParser. Keys that are absent leave their fields
 * null, except maxLines, maxText and ellipsis, which keep their defaults.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.core.util.parseArray
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.getAsBooleanOrNull
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.ads.dco.util.getAsIntOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonArrayOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement

/**
 * Parses text settings for one element and returns them as Text.
 */
internal class TextParser(private val textItemParser: TextItemParser) : Parser<Text?> {
    override fun onAction(jsonElement: JsonElement): Text? {
        val jsonObject = getAsJsonObjectOrNull(jsonElement) ?: return null
        var prefix: String? = null
        var postfix: String? = null
        var textItems: ArrayList<TextItem>? = null
        // A missing or non-integer maxLines keeps 1, and a missing or non-integer maxText keeps
        // Int.MAX_VALUE, so in practice there is no cap on text length.
        var maxLines = 1
        var overrideSize: Int? = null
        var overrideSystemFont: Boolean? = null
        // Unlike the other overrides, this value is passed through floatOrZero before it is
        // stored.
        var overrideMaxFontScale: Float? = null
        var autoSize: Boolean? = null
        var maxText: Int = Int.MAX_VALUE
        var ellipsis = Ellipsis.END

        // Keys are matched by exact name, so "MaxLines" would be skipped silently.
        jsonObject.entrySet().forEach { (key, value) ->
            when (key) {
                "textItems" -> textItems = getAsJsonArrayOrNull(value)?.let { parseArray(it, textItemParser, arrayListOf()) }
                "prefix" -> prefix = getAsStringOrNull(value)
                "postfix" -> postfix = getAsStringOrNull(value)
                "overrideSize" -> overrideSize = getAsIntOrNull(value)
                "overrideSystemFont" -> overrideSystemFont = getAsBooleanOrNull(value)
                "overrideMaxFontScale" -> overrideMaxFontScale = floatOrZero(getAsFloatOrNull(value))
                "autoSize" -> autoSize = getAsBooleanOrNull(value)
                "maxLines" -> maxLines = getAsIntOrNull(value) ?: maxLines
                "maxText" -> maxText = getAsIntOrNull(value) ?: maxText
                "ellipsis" -> {
                    // A string that matches no Ellipsis serverValue keeps the current value, which
                    // is END unless it was set earlier.
                    val serverValue = getAsStringOrNull(value)
                    ellipsis = Ellipsis.values().firstOrNull { it.serverValue == serverValue } ?: ellipsis
                }
            }
        }

        return Text(
            prefix = prefix,
            postfix = postfix,
            maxLines = maxLines,
            textItems = textItems,
            overrideSize = overrideSize,
            overrideSystemFont = overrideSystemFont,
            overrideMaxFontScale = overrideMaxFontScale,
            autoSize = autoSize,
            maxText = maxText,
            ellipsis = ellipsis
        )
    }
}
