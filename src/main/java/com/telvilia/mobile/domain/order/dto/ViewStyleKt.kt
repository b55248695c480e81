/*
 * Applies an optional ViewStyle to a View, returning false and leaving the view untouched when the
 * style is null. applyBackgroundStyle parses the fill and stroke colors, falling back to 0 when
 * parsing fails, and converts the corner radius and stroke width from dp to pixels only when they
 * are positive. It then sets a rounded background. applyViewStyle does the same and then applies
 * dp padding.
 */
@file:JvmName("ViewStyleKt")

package com.telvilia.mobile.domain.order.dto

import android.view.View

import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.order.util.setPaddingDp
import com.telvilia.mobile.domain.order.util.setRoundedBackground
import com.telvilia.mobile.foundation.util.view.Dp

const val NO_DEFINE = -1

fun ViewStyle?.applyBackgroundStyle(view: View): Boolean {
    if (this == null) {
        return false
    }

    val bgColor = WidgetUtil.parseColor(backgroundColor, 0)
    val bgStrokeColor = WidgetUtil.parseColor(backgroundStrokeColor, 0)
    val bgRadius = backgroundCornerRadius.let { if (!(it <= 0f)) Dp.toPx(it, view.context) else 0f }
    val bgStroke = backgroundStrokeWidth.let { if (it > 0) Dp.toPx(it, view.context) else 0f }

    view.setRoundedBackground(bgColor, bgRadius, bgStroke, bgStrokeColor)
    return true
}


fun ViewStyle?.applyViewStyle(view: View): Boolean {
    if (this == null) {
        return false
    }

    applyBackgroundStyle(view)
    // The result is setPaddingDp's return value, not whether the background was set.
    return view.setPaddingDp(leftPadding, topPadding, rightPadding, bottomPadding)
}
