/*
 * Reads a JSON object into a `Rect` with top, left, bottom and right. The parser matches keys by
 * name and passes each value through `floatOrZero`.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.google.gson.JsonElement

class RectParser : Parser<Rect?> {
    override fun onAction(jsonElement: JsonElement): Rect? {
        val target = jsonElement.getAsJsonObjectOrNull() ?: return null

        // These start as null, not 0. An edge whose key is absent is passed to `Rect` as null and
        // overrides the 0f constructor default.
        var top: Float? = null
        var left: Float? = null
        var bottom: Float? = null
        var right: Float? = null

        target.entrySet().forEach {
            when (it.key) {
                "top" -> top = it.value.getAsFloatOrNull().floatOrZero()
                "left" -> left = it.value.getAsFloatOrNull().floatOrZero()
                "bottom" -> bottom = it.value.getAsFloatOrNull().floatOrZero()
                "right" -> right = it.value.getAsFloatOrNull().floatOrZero()
            }
        }

        // Input that is not an object returned null above; any object, even an empty one, reaches
        // here.
        return Rect(top, left, bottom, right)
    }
}
