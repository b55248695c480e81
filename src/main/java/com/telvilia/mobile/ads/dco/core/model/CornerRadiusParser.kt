/*
 * Builds a CornerRadius from a JSON object by matching its four corner keys in one pass over the
 * entries. Each value passes through getAsFloatOrNull and then floatOrZero. Unknown keys are
 * ignored, and a non-object input returns null.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.getAsFloatOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.google.gson.JsonElement

internal class CornerRadiusParser : Parser<CornerRadius> {
    companion object {
        private const val RightTopKey: String = "rightTop"
        private const val RightBottomKey: String = "rightBottom"
        private const val LeftTopKey: String = "leftTop"
        private const val LeftBottomKey: String = "leftBottom"
    }

    override fun onAction(jsonElement: JsonElement): CornerRadius? {
        jsonElement.getAsJsonObjectOrNull()?.let { jsonObject ->
            var leftTop: Float? = null
            var leftBottom: Float? = null
            var rightTop: Float? = null
            var rightBottom: Float? = null

            jsonObject.entrySet().forEach { (key, value) ->
                when (key) {
                    LeftTopKey -> {
                        leftTop = value.getAsFloatOrNull().floatOrZero()
                    }

                    LeftBottomKey -> {
                        leftBottom = value.getAsFloatOrNull().floatOrZero()
                    }

                    RightTopKey -> {
                        rightTop = value.getAsFloatOrNull().floatOrZero()
                    }

                    RightBottomKey -> {
                        rightBottom = value.getAsFloatOrNull().floatOrZero()
                    }

                    else -> Unit
                }
            }

            // An empty object still produces a CornerRadius, with all four corners null.
            return CornerRadius(
                leftTop = leftTop,
                leftBottom = leftBottom,
                rightTop = rightTop,
                rightBottom = rightBottom
            )
        }

        return null
    }
}
