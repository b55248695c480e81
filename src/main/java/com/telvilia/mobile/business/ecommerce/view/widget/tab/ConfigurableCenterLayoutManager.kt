/*
 * A LinearLayoutManager whose smoothScrollToPosition brings the target item to the middle of the
 * RecyclerView instead of just into view, with its speed set by millisecondsPerInch and
 * auto-measuring switched by a constructor flag.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.tab

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ConfigurableCenterLayoutManager(context: Context, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false, private val autoMeasure: Boolean = false) : LinearLayoutManager(context, orientation, reverseLayout) {

    private inner class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Moves the view's center onto the box's center and ignores snapPreference; with a box
            // 0..1000 and a view 100..300 this gives 500 - 200 = 300.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return super.computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Time per pixel scales with millisecondsPerInch; 100 at 400 dpi gives 0.25 ms per
            // pixel.
            return millisecondsPerInch / displayMetrics.densityDpi
        }
    }

    /**
     * Higher values make the centered scroll slower.
     */
    var millisecondsPerInch = DEFAULT_SPEED

    override fun isAutoMeasureEnabled() = autoMeasure

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    companion object {

        private const val DEFAULT_SPEED = 50f
    }
}
