/*
 * Builds a GradientDrawable from a BorderVO, converting its dp radius and width to pixels and
 * using its color for the stroke.
 */
package com.telvilia.mobile.commonui.widget.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.Dp

fun BorderVO.toGradientDrawable(
    context: Context,
    background: String? = color,
) = GradientDrawable().apply {
    this.cornerRadius = Dp.toPixels(radius, context).toFloat()
    // The fill defaults to the border's own color, so unless background is passed, fill and stroke
    // share one color.
    this.setColor(WidgetUtil.parseColorOrDefault(background, Color.TRANSPARENT))
    this.setStroke(
        Dp.toPixels(width, context),
        WidgetUtil.parseColorOrDefault(this@toGradientDrawable.color, Color.TRANSPARENT)
    )
}
