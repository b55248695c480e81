/*
 * Parses a JSON object into a Priority: three keys hold string arrays, strategy is passed to the
 * injected PriorityStrategyParser, and model keeps the JSON text of its value, so a string value
 * "x" is stored with its quotes. Input not read as an object gives null, and unrecognised keys are
 * skipped.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.getAsJsonArrayOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.google.gson.JsonElement

class PriorityParser(
    private val priorityStrategyParser: PriorityStrategyParser,
) : Parser<Priority> {
    override fun onAction(jsonElement: JsonElement): Priority? {
        var order: MutableList<String>?
        var required: MutableList<String>?
        var strategy: PriorityStrategy?
        var excludeLoggingData: MutableList<String>?
        var model: String?
        return jsonElement.getAsJsonObjectOrNull()?.let { json ->
            order = null
            required = null
            strategy = null
            excludeLoggingData = null
            model = null
            // For the list keys, a value that is not an array leaves the field null, an empty
            // array gives an empty list, and elements for which getAsStringOrNull returns null are
            // dropped.
            json.entrySet().forEach { entry ->
                when (entry.key) {
                    "order" -> order = entry.value.getAsJsonArrayOrNull()?.mapNotNull { it.getAsStringOrNull() }?.toMutableList()
                    "required" -> required = entry.value.getAsJsonArrayOrNull()?.mapNotNull { it.getAsStringOrNull() }?.toMutableList()
                    "strategy" ->
                        strategy = entry.value.getAsJsonObjectOrNull()?.let {
                            priorityStrategyParser.onAction(it)
                        }
                    "excludeLoggingData" -> excludeLoggingData = entry.value.getAsJsonArrayOrNull()?.mapNotNull { it.getAsStringOrNull() }?.toMutableList()
                    "model" -> model = entry.value.toString()
                }
            }
            Priority(
                order = order,
                required = required,
                strategy = strategy,
                excludeLoggingData = excludeLoggingData,
                model = model,
            )
        }
    }
}
