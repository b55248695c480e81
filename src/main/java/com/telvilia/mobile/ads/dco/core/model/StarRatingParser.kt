/*
 * Builds a StarRating from a JSON object by matching five known keys and ignoring the rest,
 * returning null for non-object input.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.ui.model.DcoStarRatingStyle
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.getAsBooleanOrNull
import com.telvilia.mobile.ads.dco.util.getAsDoubleOrNull
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.ads.dco.util.getAsIntOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement

class StarRatingParser : Parser<StarRating> {
    override fun onAction(jsonElement: JsonElement): StarRating? {
        jsonElement.getAsJsonObjectOrNull()?.let {
            // Unlike the other locals, rating starts at 0.0, so an object with no "rating" key
            // gives 0.0. A "rating" key whose value getAsDoubleOrNull cannot read replaces that
            // with the call's result.
            var rating: Double? = 0.0
            var style: DcoStarRatingStyle? = null
            var version: Int? = null
            var applyFontScale: Boolean? = null
            var maxFontScale: Float? = null
            it.entrySet().forEach { entry ->
                when (entry.key) {
                    "rating" -> rating = entry.value.getAsDoubleOrNull()
                    "style" -> style = entry.value.getAsStringOrNull()?.let { DcoStarRatingStyle.valueOf(it) }
                    "version" -> version = entry.value.getAsIntOrNull()
                    "applyFontScale" -> applyFontScale = entry.value.getAsBooleanOrNull()
                    "maxFontScale" -> maxFontScale = entry.value.getAsFloatOrNull().floatOrZero()
                }
            }
            return StarRating(
                rating = rating,
                style = style,
                version = version,
                applyFontScale = applyFontScale,
                maxFontScale = maxFontScale,
            )
        }
        return null
    }
}
