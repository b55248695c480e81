/*
 * Builds a ProgressBar from a JSON object, sending both colour objects to the injected
 * DcoColorParser and reading the percentage as a float.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.google.gson.JsonElement

class ProgressBarParser(
    private val dcoColorParser: DcoColorParser,
) : Parser<ProgressBar> {
    /**
     * Returns null for non-object input; unrecognised keys are skipped.
     */
    override fun onAction(jsonElement: JsonElement): ProgressBar? {
        return jsonElement.getAsJsonObjectOrNull()?.let {
            var progressColor: DcoColor? = null
            var backgroundColor: DcoColor? = null
            // Stays null when the percentage key is absent, so the constructor's 0f default is not
            // used in that case.
            var percentage: Float? = null

            it.entrySet().forEach { (key, value) ->
                when (key) {
                    "progressColor" -> progressColor =
                        value.getAsJsonObjectOrNull()?.let { dcoColorParser.onAction(it) }

                    "backgroundColor" -> backgroundColor =
                        value.getAsJsonObjectOrNull()?.let { dcoColorParser.onAction(it) }

                    "percentage" -> percentage = value.getAsFloatOrNull().floatOrZero()

                    else -> {}
                }
            }

            ProgressBar(progressColor, backgroundColor, percentage)
        }
    }
}
