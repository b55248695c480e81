/*
 * Helpers that measure a view's height for its current width and set its height in layout params.
 * measureHeight leaves the height unbounded and returns INVALID_HEIGHT for MATCH_PARENT unless a
 * parent ViewGroup already has a positive width. setHeight edits existing params or creates params
 * with WRAP_CONTENT width.
 */
package com.telvilia.mobile.domain.search.redesign.util

import android.view.View
import android.view.ViewGroup

fun View.measureHeight(): Int {
    // Missing layout params are measured as WRAP_CONTENT.
    val width = layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
    when (width) {
        ViewGroup.LayoutParams.WRAP_CONTENT -> measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        ViewGroup.LayoutParams.MATCH_PARENT -> {
            val parentWidth: Int? = (parent as? ViewGroup)?.width?.takeIf { it > 0 }
            parentWidth?.let {
                measure(View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            } ?: return INVALID_HEIGHT
        }
        else -> measure(View.MeasureSpec.makeMeasureSpec(width,View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
    }

    return measuredHeight
}

fun View.setHeight(height: Int) {
    val params = layoutParams?.also {
        it.height = height
    }

    // Assigning layoutParams again makes the view request a new layout.
    layoutParams = params ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
}

/**
 * Measured heights are never negative, so this value cannot be mistaken for a real one.
 */
const val INVALID_HEIGHT = Integer.MIN_VALUE
