/*
 * Keeps a RecyclerView's minimum height equal to its tallest visible item plus a fixed offset, and
 * reports when scrolling stops. On every scroll callback it scans the visible positions, picks the
 * tallest bound item view and updates minimumHeight when it differs. When the scroll state becomes
 * idle, it calls the supplied callback.
 */
package com.telvilia.mobile.domain.livestream.widget.autoplayer

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoItemHeightForRecycler(
    private val offset: Int,
    private val scrollEnd: () -> Unit
) : RecyclerView.OnScrollListener() {

    private fun applyMinimumHeight(recyclerView: RecyclerView, view: View) {
        val measuredHeight = view.measuredHeight
        // Unmeasured views are skipped, so the list never collapses to just the offset.
        if (measuredHeight <= 0) {
            return
        }

        val targetHeight = measuredHeight + offset
        // A layout is requested only when the target height changes, so repeated scroll callbacks
        // over the same tallest item cost nothing.
        if (recyclerView.minimumHeight != targetHeight) {
            recyclerView.minimumHeight = targetHeight
            view.requestLayout()
        }
    }

    fun adjustToTallestVisibleItem(recycler: RecyclerView) {
        // Any layout manager other than LinearLayoutManager turns this into a no-op.
        val layoutManager = recycler.layoutManager as? LinearLayoutManager ?: return
        val first =  layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        // A position of -1 means nothing is visible, so there is nothing to measure.
        if(first < 0 || first > last) {
            return
        }
        var maxHeight = -1
        var targetView: View? = null
        for (index in first..last) {
            val holder = recycler.findViewHolderForLayoutPosition(index)
            val itemView = holder?.itemView
            // Positions without a bound holder count as height 0, and the strict comparison keeps
            // the first tallest view: heights 120, 200, 200 select the second item.
            val height = itemView?.measuredHeight ?: 0
            if (maxHeight < height) {
                maxHeight = height
                targetView = itemView
            }
        }
        targetView?.let { applyMinimumHeight(recycler, it) }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollEnd()
        }
    }

    override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
        adjustToTallestVisibleItem(recycler)
    }
}
