/*
 * A LinearLayoutManager whose smooth scrolls stop with the target item centered in the
 * RecyclerView, at a speed set in milliseconds per inch. Whether auto-measure is on is fixed at
 * construction and reported to RecyclerView through isAutoMeasureEnabled.
 */
package com.telvilia.mobile.domain.plp.common.widget

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads

/**
 * ConfigurableCenterLayoutManager
 *
 * recycler view 의 central layout manager
 *
 */
class ConfigurableCenterLayoutManager @JvmOverloads constructor(context: Context, orientation: Int = RecyclerView.VERTICAL, reverseLayout: Boolean = false, autoMeasureEnable: Boolean = false) : LinearLayoutManager(context, orientation, reverseLayout) {
    companion object {
        /**
         * Milliseconds to scroll one inch of screen, so larger values scroll more slowly.
         */
        private const val DEFAULT_MS_PER_INCH = 50f
    }

    private var autoMeasureEnabled: Boolean = autoMeasureEnable

    /**
     * CenterSmoothScroller reads this value when it works out scroll speed, so it affects scrolls
     * started after this call.
     */
    fun setMsPerInch(msPerInch: Float) { this.msPerInch = msPerInch }
    private var msPerInch: Float = DEFAULT_MS_PER_INCH

    override fun isAutoMeasureEnabled(): Boolean { return this.autoMeasureEnabled }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A new scroller is built for every call, and the state argument is not used.
        val smoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private inner class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return super.computeScrollVectorForPosition(targetPosition)
        }

        // Aligns the center of the target view with the center of the box
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // snapPreference is ignored. For a box of 0..1000 and a view at 100..300, this gives
            // 500 - 200 = 300, which moves the view's center onto 500. Integer division rounds
            // toward zero.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart +
                    ((viewEnd - viewStart) / 2))
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Gives milliseconds per pixel. At the default 50 and 400 dpi that is 0.125 ms per
            // pixel.
            return msPerInch / displayMetrics.densityDpi
        }
    }
}
