/*
 * View extensions that turn MarginVO dp values into pixel margins or padding. A null MarginVO, or
 * a null side, sets that side to 0, so every call overwrites all four sides. Both extensions
 * return the same view for chaining.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * Existing MarginLayoutParams are reused. Otherwise new ones with match-parent width and
 * wrap-content height replace the view's current params, which drops their sizing.
 */
internal fun View.applyMargin(marginVO: MarginVO?): View {
    (layoutParams as? ViewGroup.MarginLayoutParams
        ?: ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ).fillMarginParams(context, marginVO).apply {
            // Assigning the params back is what applies the new margins to the view.
            layoutParams = this
        }
    return this@applyMargin
}

internal fun ViewGroup.MarginLayoutParams.fillMarginParams(context: Context, marginVO: MarginVO?): ViewGroup.MarginLayoutParams {
    this.apply {
        leftMargin = marginVO?.left?.let { Dp.toPixels(it, context) } ?: 0
        topMargin = marginVO?.top?.let { Dp.toPixels(it, context) } ?: 0
        rightMargin = marginVO?.right?.let { Dp.toPixels(it, context) } ?: 0
        bottomMargin = marginVO?.bottom?.let { Dp.toPixels(it, context) } ?: 0
    }
    return this@fillMarginParams
}

/**
 * Takes a MarginVO but writes padding, not margins, and it replaces any padding the view already
 * had.
 */
fun View.applyPadding(marginVO: MarginVO?): View {
    val left = marginVO?.left?.let { Dp.toPixels(it, context) } ?: 0
    val top = marginVO?.top?.let { Dp.toPixels(it, context) } ?: 0
    val right = marginVO?.right?.let { Dp.toPixels(it, context) } ?: 0
    val bottom = marginVO?.bottom?.let { Dp.toPixels(it, context) } ?: 0
    this.setPadding(left, top, right, bottom)
    return this@applyPadding
}
