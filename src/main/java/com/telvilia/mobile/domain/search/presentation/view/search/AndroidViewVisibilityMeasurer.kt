/*
 * Returns the fraction of a view's area that is on screen, from 0 to 1. It returns 0 when the view
 * is not VISIBLE, not yet sized, or fully clipped.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import android.graphics.Rect
import android.view.View

class AndroidViewVisibilityMeasurer : ViewVisibilityMeasurer {
    override fun getVisibilityRatio(view: View): Float {
        if (view.visibility != View.VISIBLE) return 0f

        val itemWidth = view.width
        val itemHeight = view.height
        if (itemWidth <= 0 || itemHeight <= 0) return 0f

        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return 0f

        // Example: a 200x100 view with a 200x50 visible rect gives 10000 / 20000 = 0.5.
        val visibleArea = rect.width() * rect.height()
        val totalArea = itemWidth * itemHeight
        return if (totalArea > 0) visibleArea.toFloat() / totalArea else 0f
    }
}
