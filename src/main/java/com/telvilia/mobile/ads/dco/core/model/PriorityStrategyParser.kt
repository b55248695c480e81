/*
 * Builds a PriorityStrategy from a JSON object by scanning its entries and filling only the fields
 * whose keys it recognises. Nested random selection is handed to RandomSelectionParser, and the
 * exclusion array is turned into a list of strings.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.getAsIntOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonArrayOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement

class PriorityStrategyParser : Parser<PriorityStrategy> {
    /**
     * Returns null when the element is not a JSON object; any absent key leaves its field null,
     * and unknown keys are ignored.
     */
    override fun onAction(jsonElement: JsonElement): PriorityStrategy? {
        return jsonElement.getAsJsonObjectOrNull()?.let {
            var type: String? = null
            var value: Int? = null
            var selection: RandomSelection? = null
            var exclusion: List<String>? = null

            it.entrySet().forEach { (key, element) ->
                when (key) {
                    "type" -> type = element.getAsStringOrNull()
                    "value" -> value = element.getAsIntOrNull()
                    "randomSelection" -> selection = element.getAsJsonObjectOrNull()
                        ?.let { RandomSelectionParser().onAction(it) }

                    "excludeFromCalculation" -> exclusion = element.getAsJsonArrayOrNull()
                        ?.mapNotNull {
                            // Elements for which this returns null are dropped rather than kept as
                            // nulls, so the list can be shorter than the array.
                            it.getAsStringOrNull()
                        }

                    else -> {}
                }
            }

            PriorityStrategy(type, value, selection, exclusion)
        }
    }
}
