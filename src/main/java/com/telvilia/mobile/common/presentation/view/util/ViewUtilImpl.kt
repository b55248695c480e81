/*
 * Gives the share of a view's measured height that is currently visible, as a whole-number
 * percentage.
 */
package com.telvilia.mobile.common.presentation.view.util

import android.graphics.Rect
import android.view.View
import kotlin.math.abs

class ViewUtilImpl internal constructor() :  ViewUtil {

    /**
     * Exceptions are caught into a failed Result instead of being thrown to the caller.
     */
    override fun getVisibleHeightPercentage(view: View) = runCatching {
        val rectangle = Rect()
        // A hidden, unmeasured or fully clipped view gives 0, and the height check also rules out
        // division by zero.
        if (view.isShown && view.measuredHeight > 0 && view.getLocalVisibleRect(rectangle)) {
            val totalHeight: Int = view.measuredHeight
            val visibleHeight = rectangle.bottom - rectangle.top
            // Integer division truncates, so 150 visible of 400 gives 37.
            val percentage = visibleHeight * 100 / totalHeight
            abs(percentage)
        } else 0
    }
}
