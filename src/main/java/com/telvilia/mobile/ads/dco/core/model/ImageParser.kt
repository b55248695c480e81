/*
 * Reads a JSON object into an Image by matching each entry's key to one field, handing a tint
 * object to a DcoColorParser. The result is null when the element is not read as an object. Keys
 * may arrive in any order, and keys not listed are skipped.
 */
package com.telvilia.mobile.ads.dco.core.model

import android.widget.ImageView
import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.getAsBooleanOrNull
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.telvilia.mobile.ads.dco.util.parseScaleType
import com.google.gson.JsonElement

class ImageParser : Parser<Image> {
    override fun onAction(jsonElement: JsonElement): Image? {
        var path: String?
        var ttiKey: String?
        var tint: DcoColor?
        var scaleType: ImageView.ScaleType?
        var ratio: Float?
        var applyFontScale: Boolean?
        var maxFontScale: Float?
        var width: Float?
        var height: Float?
        return jsonElement.getAsJsonObjectOrNull()?.let { json ->
            path = null
            ttiKey = null
            tint = null
            scaleType = null
            ratio = null
            applyFontScale = null
            maxFontScale = null
            width = null
            height = null
            // width, height and maxFontScale pass through floatOrZero, while ratio keeps the raw
            // result of getAsFloatOrNull; tint is only parsed when its value is an object, with a
            // new DcoColorParser built for each such entry.
            json.entrySet().forEach { entry ->
                when (entry.key) {
                    "path" -> path = entry.value.getAsStringOrNull()
                    "ttiKey" -> ttiKey = entry.value.getAsStringOrNull()
                    "tint" -> tint = entry.value.getAsJsonObjectOrNull()?.let { DcoColorParser().onAction(it) }
                    "width" -> width = entry.value.getAsFloatOrNull().floatOrZero()
                    "height" -> height = entry.value.getAsFloatOrNull().floatOrZero()
                    "scaleType" -> scaleType = entry.value.getAsStringOrNull()?.parseScaleType()
                    "ratio" -> ratio = entry.value.getAsFloatOrNull()
                    "applyFontScale" -> applyFontScale = entry.value.getAsBooleanOrNull()
                    "maxFontScale" -> maxFontScale = entry.value.getAsFloatOrNull().floatOrZero()
                }
            }
            Image(
                path = path,
                ttiKey = ttiKey,
                scaleType = scaleType,
                ratio = ratio,
                tint = tint,
                width = width,
                height = height,
                applyFontScale = applyFontScale,
                maxFontScale = maxFontScale,
            )
        }
    }
}
