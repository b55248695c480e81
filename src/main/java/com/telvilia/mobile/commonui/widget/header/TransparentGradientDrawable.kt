/*
 * Wraps a two-color GradientDrawable whose colors are parsed from hex strings once, at
 * construction. applyOpacity recomputes both stops by blending each base color with midColor, or
 * with HEADER_START when midColor is null, using the given factor. It always starts from the
 * stored base colors, so repeated calls do not build on one another.
 */
package com.telvilia.mobile.commonui.widget.header

import android.graphics.drawable.GradientDrawable
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.blendColors

class TransparentGradientDrawable(
    startColor: String,
    endColor: String,
    private val midColor: String? = null,
) : GradientDrawable() {
    private val baseColors: IntArray = intArrayOf(
        WidgetUtil.parseColor(startColor),
        WidgetUtil.parseColor(endColor)
    )

    init {
        setColors(baseColors)
    }

    fun applyOpacity(opacity: Float) {
        val alphaColor = baseColors.map { color ->
            blendColors(color, WidgetUtil.parseColor(midColor ?: HEADER_START), opacity)
        }.toIntArray()
        setColors(alphaColor)
    }

    companion object {
        const val HEADER_END = "#00131516"
        const val HEADER_MIDDLE = "#4D131516"
        const val HEADER_START = "#131516"
    }
}
