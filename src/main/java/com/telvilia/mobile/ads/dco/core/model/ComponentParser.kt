/*
 * Builds a Component from a JSON element by reading four known keys and ignoring all other keys.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.asBooleanOrNull
import com.telvilia.mobile.ads.dco.util.asJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.asNumberOrNull
import com.telvilia.mobile.ads.dco.util.asStringOrNull
import com.telvilia.mobile.ads.dco.util.toFloatOrNull
import com.google.gson.JsonElement

class ComponentParser : Parser<Component?> {
    override fun onAction(jsonElement: JsonElement): Component? {
        // Returns null when the element is not a JSON object.
        return jsonElement.asJsonObjectOrNull() ?.let {
            var type: String? = null
            var size: String? = null
            var applyFontScale: Boolean? = null
            var maxFontScale: Float? = null
            // Each known key is read through its matching OrNull helper. If a key repeats in the
            // entry set, the last value read wins.
            it.entrySet().forEach {(key, value) ->
                when (key) {
                    "type" -> type = value.asStringOrNull()
                    "size" -> size = value.asStringOrNull()
                    "applyFontScale" -> applyFontScale = value.asBooleanOrNull()
                    "maxFontScale" -> maxFontScale = value.asNumberOrNull().toFloatOrNull()
                }
            }
            // An object with none of the known keys still gives a Component with every field null,
            // not a null result.
            Component(type, size, applyFontScale, maxFontScale)
        }
    }
}
