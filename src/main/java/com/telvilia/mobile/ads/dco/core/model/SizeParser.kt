/*
 * Turns a JSON object into a Size by walking its entries once and matching each key against the
 * nine known field names. Unknown keys are skipped, and input that is not an object yields null.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.getAsBooleanOrNull
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.google.gson.JsonElement

class SizeParser : Parser<Size> {
    override fun onAction(jsonElement: JsonElement): Size? {
        jsonElement.getAsJsonObjectOrNull()?.let {
            // These start as null rather than as the data class defaults, so a key absent from the
            // JSON gives a null field instead of 0f or false.
            var width: Float? = null
            var height: Float? = null
            var minWidth: Float? = null
            var minHeight: Float? = null
            var maxWidth: Float? = null
            var maxHeight: Float? = null
            var weight: Float? = null
            var applyFontScale: Boolean? = null
            var maxFontScale: Float? = null
            // Gson object keys are unique, so each field is set at most once. Numeric values go
            // through floatOrZero, but applyFontScale does not, so an unreadable boolean stays
            // whatever getAsBooleanOrNull returns.
            it.entrySet().forEach { entry ->
                when (entry.key) {
                    "width" -> width = entry.value.getAsFloatOrNull().floatOrZero()
                    "height" -> height = entry.value.getAsFloatOrNull().floatOrZero()
                    "minWidth" -> minWidth = entry.value.getAsFloatOrNull().floatOrZero()
                    "minHeight" -> minHeight = entry.value.getAsFloatOrNull().floatOrZero()
                    "maxWidth" -> maxWidth = entry.value.getAsFloatOrNull().floatOrZero()
                    "maxHeight" -> maxHeight = entry.value.getAsFloatOrNull().floatOrZero()
                    "weight" -> weight = entry.value.getAsFloatOrNull().floatOrZero()
                    "applyFontScale" -> applyFontScale = entry.value.getAsBooleanOrNull()
                    "maxFontScale" -> maxFontScale = entry.value.getAsFloatOrNull().floatOrZero()
                    else -> {
                        // ignore
                    }
                }
            }
            // This return exits onAction itself, not just the let block, because the let lambda is
            // inlined.
            return Size(
                width = width,
                height = height,
                minWidth = minWidth,
                minHeight = minHeight,
                maxWidth = maxWidth,
                maxHeight = maxHeight,
                weight = weight,
                applyFontScale = applyFontScale,
                maxFontScale = maxFontScale,
            )
        }
        // Reached only when getAsJsonObjectOrNull gives null, so the let block never ran.
        return null
    }
}
