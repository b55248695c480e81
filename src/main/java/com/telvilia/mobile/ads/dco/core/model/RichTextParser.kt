/*
 * Parses a JSON object into a RichText and returns null for anything that is not an object. Scalar
 * keys are read with the null-tolerant getters. The richItems array is passed to parseArray with
 * the injected RichItemParser and a new list. Keys outside the six known ones are ignored.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.core.util.parseArray
import com.telvilia.mobile.ads.dco.ui.rich.model.RichItem
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.getAsBooleanOrNull
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.ads.dco.util.getAsIntOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonArrayOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.google.gson.JsonElement

class RichTextParser(private val richItemParser: RichItemParser) : Parser<RichText> {

    override fun onAction(jsonElement: JsonElement): RichText? {
        return getAsJsonObjectOrNull(jsonElement)?.run {
            // maxLines starts at 0, which matches the RichText default. The override fields start
            // at null, so an absent key can be told apart from a value that was given.
            var maxLines: Int? = 0
            var richItems: ArrayList<RichItem<*>>? = null
            var overrideSize: Int? = null
            var overrideSystemFont: Boolean? = null
            var overrideMaxFontScale: Float? = null
            var autoSize: Boolean? = null
            for ((key, jsonElement) in entrySet()) {
                when (key) {
                    "maxLines" -> {
                        // A maxLines value that getAsIntOrNull cannot read keeps the current value
                        // instead of becoming null.
                        maxLines = getAsIntOrNull(jsonElement) ?: maxLines
                    }
                    "richItems" -> {
                        // If richItems is not an array it stays null rather than becoming an empty
                        // list. Each call builds its own ArrayList, so results never share a list.
                        richItems = getAsJsonArrayOrNull(jsonElement)?.let { jsonArray ->
                            run {
                                parseArray(jsonArray, richItemParser, ArrayList<RichItem<*>>())
                            }
                        }
                    }
                    "overrideSize" -> {
                        overrideSize = getAsIntOrNull(jsonElement)
                    }
                    "overrideSystemFont" -> {
                        overrideSystemFont = getAsBooleanOrNull(jsonElement)
                    }
                    "overrideMaxFontScale" -> {
                        // Unlike the other override fields, this one goes through floatOrZero
                        // instead of taking the getter's result directly.
                        overrideMaxFontScale = getAsFloatOrNull(jsonElement).floatOrZero
                    }
                    "autoSize" -> {
                        autoSize = getAsBooleanOrNull(jsonElement)
                    }
                }
            }

            RichText(
                maxLines = maxLines,
                richItems = richItems,
                overrideSize = overrideSize,
                overrideSystemFont = overrideSystemFont,
                overrideMaxFontScale = overrideMaxFontScale,
                autoSize = autoSize,
            )
        }
    }
}
