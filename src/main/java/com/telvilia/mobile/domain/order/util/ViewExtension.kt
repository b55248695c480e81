/*
 * Small View helpers for checkout screens: dp-based padding that is written only on change,
 * dimension lookup through the application context, detaching a view from its parent, and a
 * rounded, stroked background. setPaddingDp converts to pixels and delegates to
 * setPaddingIfChanged, which reports whether any side changed.
 */
package com.telvilia.mobile.domain.order.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.Px

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSize

//region Padding
fun View.setPaddingDp(
    leftPadding: Int,
    topPadding: Int,
    rightPadding: Int,
    bottomPadding: Int
): Boolean {
    // Only positive dp values replace a side; zero or negative keeps the current padding, so
    // setPaddingDp(0, 8, 0, 0) changes just the top.
    val paddingTop = if (topPadding > 0) Dp.toPx(topPadding, context) else paddingTop
    val paddingBottom = if (bottomPadding > 0) Dp.toPx(bottomPadding, context) else paddingBottom
    val paddingStart = if (leftPadding > 0) Dp.toPx(leftPadding, context) else paddingStart
    val paddingEnd = if (rightPadding > 0) Dp.toPx(rightPadding, context) else paddingEnd

    return setPaddingIfChanged(paddingStart, paddingTop, paddingEnd, paddingBottom)
}
//endregion

//region Context
val applicationContext: Context get() = ModuleManager.get<Context>(CommonModule.APPLICATION_CONTEXT) as Context
/**
 * Reads the dimension through the application context, and falls back to the dp default converted
 * to pixels.
 */
fun getDimenPx(id: Int, defaultValueDrawableDp: Int): Int {
    val context = applicationContext
    return context.getDimensionPixelSize(id, defaultValueDrawableDp.dpToPx(context))
}
//endregion

fun <T : View> T?.removeFromParent() {
    // No-op when the view is null or its parent is not a ViewGroup.
    this?.let { view ->
        (view.parent as? ViewGroup)?.removeView(view)
    }
}

/**
 * An existing GradientDrawable background is updated in place; any other background, or none, is
 * replaced by a new drawable with the same settings.
 */
fun View?.setRoundedBackground(@ColorInt color: Int, @Px cornerRadius: Float, @Px strokeWith: Int, @ColorInt strokeColor: Int) {
    (this?.background as? GradientDrawable)?.apply {
        this.cornerRadius = cornerRadius
        setColor(color)
        setStroke(strokeWith, strokeColor)
    } ?: run {
        this?.let { view ->
            view.background = GradientDrawable().apply {
                this.cornerRadius = cornerRadius
                setColor(color)
                setStroke(strokeWith, strokeColor)
            }
        }
    }
}

fun <T : View> T?.setPaddingIfChanged(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
): Boolean {
    // Returns false without touching the view when it is null or all four sides already match, so
    // true means setPadding was called.
    if (this == null) return false
    if (left == this.paddingLeft && top == this.paddingTop && right == this.paddingRight && bottom == this.paddingBottom) {
        return false
    }
    this.setPadding(left, top, right, bottom)
    return true
}
