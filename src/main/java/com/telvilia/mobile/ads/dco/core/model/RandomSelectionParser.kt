/*
 * Turns a JSON object into a `RandomSelection`. It walks the object's entries and keeps only the
 * "required" and "randomizeRemaining" keys. Any other key is ignored.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.getAsBooleanOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonArrayOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement

class RandomSelectionParser : Parser<RandomSelection?> {
    override fun onAction(jsonElement: JsonElement): RandomSelection? {
        // Input that is not a JSON object yields null rather than an empty `RandomSelection`.
        val target = getAsJsonObjectOrNull(jsonElement) ?: return null

        var required: List<String>? = null
        var randomizeRemaining: Boolean? = null

        target.entrySet().forEach {
            when (it.key) {
                "required" -> {
                    // If "required" is not an array, this stays null. Elements for which
                    // `getAsStringOrNull` returns null are dropped, so the list can be shorter
                    // than the array.
                    required = getAsJsonArrayOrNull(it.value)?.mapNotNull { value ->
                        getAsStringOrNull(value)
                    }
                }
                "randomizeRemaining" -> {
                    randomizeRemaining = getAsBooleanOrNull(it.value)
                }
            }
        }

        // An object with neither key still yields a `RandomSelection` with both fields null.
        return RandomSelection(required, randomizeRemaining)
    }
}
