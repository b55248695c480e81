/*
 * Builds a Spacing from a JSON object, reading only the "size" key and skipping any other key.
 * Input that is not an object gives null.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.getAsIntOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.intOrZero
import com.google.gson.JsonElement

class SpacingParser : Parser<Spacing> {
    override fun onAction(jsonElement: JsonElement): Spacing? {
        jsonElement.getAsJsonObjectOrNull()?.let {
            // Null until a "size" key is seen, so an object without one yields Spacing(size =
            // null), not the default 0.
            var size: Int? = null
            it.entrySet().forEach { entry ->
                when (entry.key) {
                    "size" -> size = entry.value.getAsIntOrNull().intOrZero()
                }
            }
            return Spacing(size = size)
        }
        return null
    }
}
