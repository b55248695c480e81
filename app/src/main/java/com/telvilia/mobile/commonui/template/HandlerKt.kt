/*
 * Converts layout values into Android view units: alignment strings become one combined Gravity
 * flag, rect edges go from dp to rounded pixels, and only positive widths and heights are
 * converted to pixels, the rest staying null.
 */
@file:JvmName("HandlerKt")

package com.telvilia.mobile.commonui.template

import android.content.Context
import android.view.Gravity
import com.telvilia.front.datamodel.common.definition.lego.LegoAlignmentVO
import com.telvilia.front.datamodel.common.definition.lego.LegoRectVO
import com.telvilia.front.datamodel.common.definition.lego.LegoSizeVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

fun LegoAlignmentVO.toGravity(): Int {
    val horizontalGravity = when (this.horizontal) {
        "start" -> Gravity.LEFT
        "center" -> Gravity.CENTER_HORIZONTAL
        "end" -> Gravity.RIGHT
        "fill" -> Gravity.FILL_HORIZONTAL
        else -> Gravity.NO_GRAVITY
    }

    val verticalGravity = when (this.vertical) {
        "top" -> Gravity.TOP
        "center" -> Gravity.CENTER_VERTICAL
        "bottom" -> Gravity.BOTTOM
        "fill" -> Gravity.FILL_VERTICAL
        else -> Gravity.NO_GRAVITY
    }

    // The horizontal and vertical flags use separate bits, so OR-ing keeps both; an unknown value
    // on one axis adds NO_GRAVITY (0) and leaves only the other axis, e.g. start with bottom gives
    // LEFT or BOTTOM.
    return horizontalGravity or verticalGravity
}

/**
 * Any fractional part of the edge value is dropped by toInt before conversion, so 8.7 dp is
 * converted as 8 dp.
 */
internal fun LegoRectVO.topToPx(context: Context): Int {
    return context.dpToPxRounded(top.toInt())
}

internal fun LegoRectVO.startToPx(context: Context): Int {
    return context.dpToPxRounded(start.toInt())
}

internal fun LegoRectVO.bottomToPx(context: Context): Int {
    return context.dpToPxRounded(bottom.toInt())
}

internal fun LegoRectVO.endToPx(context: Context): Int {
    return context.dpToPxRounded(end.toInt())
}

/**
 * A null, zero or negative width yields null instead of a pixel value.
 */
internal fun LegoSizeVO.widthToPx(context: Context) = width?.takeIf { it.toFloat() > 0 }?.let { size ->
    Dp.toPixels(size, context)
}

/**
 * Same rule as widthToPx, applied to the height.
 */
internal fun LegoSizeVO.heightToPx(context: Context) = height?.takeIf { it.toFloat() > 0 }?.let { size ->
    Dp.toPixels(size, context)
}
