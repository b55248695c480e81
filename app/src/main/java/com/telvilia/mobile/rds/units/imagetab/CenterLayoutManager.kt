/*
 * A LinearLayoutManager, horizontal by default, whose smooth scroll brings the target item to the
 * center of the list. This happens while needCenterLayout is true; otherwise the stock smooth
 * scroll runs.
 */
package com.telvilia.mobile.rds.units.imagetab

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(
    context: Context,
    orientation: Int = HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * When false, smoothScrollToPosition defers to LinearLayoutManager's own scroller and its edge
     * alignment.
     */
    var needCenterLayout: Boolean = true

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        if (needCenterLayout) {
            val scroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context)
            scroller.targetPosition = position
            startSmoothScroll(scroller)

        } else {
            super.smoothScrollToPosition(recyclerView, state, position)
        }
    }

    // Scrolls so that the target item ends up centered in the list
    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Spends 50 ms per inch of scroll divided by density, twice the stock LinearSmoothScroller
         * value of 25. At 440 dpi this is about 0.11 ms per pixel.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = (50f / displayMetrics.densityDpi)

        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Returns the gap from the item's center to the box's center and ignores
            // snapPreference. For a box 0..1000 and an item at 100..300, the result is 500 - 200 =
            // 300.
            val midpointScrolled = boxStart + (boxEnd - boxStart) / 2
            val midpointItem = viewStart + (viewEnd - viewStart) / 2
            return midpointScrolled - midpointItem
        }
    }
}
