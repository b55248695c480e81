/*
 * A LinearLayoutManager whose smooth scrolls end with the target item centred. It also has an
 * adjustable scroll speed and a switch for auto-measure. Each smoothScrollToPosition call builds a
 * new CenterSmoothScroller, and that scroller reads mSpeedFactor from the manager when it computes
 * its speed.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ConfigurableCenterLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val autoMeasureEnabled: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Milliseconds per inch: calculateSpeedPerPixel divides it by densityDpi, so a larger factor
     * scrolls more slowly; at 440 dpi the default gives about 0.11 ms per pixel.
     */
    private var mSpeedFactor = SPEED

    override fun isAutoMeasureEnabled(): Boolean {
        return autoMeasureEnabled
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // The state argument is not used; only the target position is set on the new scroller.
        val linearSmoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    fun setSpeedFactor(speedFactor: Float) {
        mSpeedFactor = speedFactor
    }

    // Scrolls so that the target view ends up centered in the parent.
    private inner class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Box centre minus view centre. For a box of 0..1000 and a view at 700..900 this is
            // 500 - 800 = -300, so the view moves 300 px toward the start; snapPreference is
            // ignored.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return mSpeedFactor / displayMetrics.densityDpi
        }
    }

    companion object {
        private const val SPEED = 50f
    }
}
