/*
 * Checks whether views use up all the horizontal content space of a container. A container with
 * zero measured width is first measured at the exact screen width.
 */
package com.telvilia.mobile.domain.review.presentation.view.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.children
import com.telvilia.mobile.commonui.util.DisplayUtil

/**
 * Returns false for null, for a non-ViewGroup and for a group with no children.
 */
fun View?.isChildrenFillingWidth(): Boolean {
    if (this !is ViewGroup || childCount == 0) return false

    // Not measured yet: measure against the full screen width
    if (measuredWidth == 0) measure(
        View.MeasureSpec.makeMeasureSpec(
            DisplayUtil.getScreenWidth(context),
            View.MeasureSpec.EXACTLY
        ),
        0
    )
    // Only visible children count, each as its measured width plus start and end margins.
    val childWidthsSum = children.filter(View::isViewVisible)
        .map(View::getOuterWidth)
        .sum()

    val widthLimit = measuredWidth - paddingStart - paddingEnd
    // Equal counts as filling. Example: width 360 with padding 16 and 16 gives a limit of 328, so
    // children of 116 and 200 sum to 316 and the result is false.
    return childWidthsSum >= widthLimit
}

private fun View.isViewVisible() = visibility == View.VISIBLE

private fun View.getOuterWidth() = measuredWidth +
        ((layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) +
        ((layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)

/**
 * Applies the same test to an arbitrary list against the parent's content width; an empty list or
 * null parent gives false.
 */
fun areViewsFillingWidth(views: List<View>, parent: View?): Boolean {
    if (parent == null || views.isEmpty()) return false

    // Passing 0 as the height spec means UNSPECIFIED mode with size 0.
    if (parent.measuredWidth == 0) parent.measure(
        View.MeasureSpec.makeMeasureSpec(
            DisplayUtil.getScreenWidth(parent.context),
            View.MeasureSpec.EXACTLY
        ),
        0
    )
    // The listed views are summed from their current measured widths, which reflect this parent
    // measure only if they are its descendants.
    val widthsSum = views.filter { it.visibility == View.VISIBLE }
        .sumBy { it.measuredWidth + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params -> MarginLayoutParamsCompat.getMarginStart(params) } ?: 0) + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params -> MarginLayoutParamsCompat.getMarginEnd(params) } ?: 0) }

    val widthLimit = parent.measuredWidth - parent.paddingStart - parent.paddingEnd
    return widthsSum >= widthLimit
}
