/*
 * Turns a JSON object into a DcoColor by reading its value and alpha keys, and returns null for
 * any element that is not an object.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement

class DcoColorParser : Parser<DcoColor> {
    override fun onAction(jsonElement: JsonElement): DcoColor? {
        return jsonElement.getAsJsonObjectOrNull()?.let {
            var value: String? = null
            var alpha: Float? = null

            // Unknown keys are ignored. Alpha stays null only when its key is absent; otherwise it
            // goes through floatOrZero.
            for (item in it.entrySet()) {
                when (item.key) {
                    "value" -> value = item.value.getAsStringOrNull()
                    "alpha" -> alpha = item.value.getAsFloatOrNull().floatOrZero()
                }
            }

            DcoColor(value, alpha)
        }
    }
}
