/*
 * Keeps a RecyclerView at least as tall as its tallest visible item plus minHeightOffset, and
 * calls scrollEnd when scrolling stops. Every onScrolled scans the visible range and resizes
 * through applyItemHeight, and layout managers other than LinearLayoutManager are ignored.
 */
package com.telvilia.mobile.domain.livestream.widget.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoItemHeightForRecycler(
    private val minHeightOffset: Int,
    private val scrollEnd: () -> Unit
) : RecyclerView.OnScrollListener() {
    private fun applyItemHeight(v: RecyclerView, itemView: View) {
        val h = itemView.measuredHeight
        // Unmeasured items are skipped, and the minimum is rewritten only when it changes, so a
        // 300 px item with offset 20 sets 320 once.
        if (h <= 0) return
        val target = h + minHeightOffset
        if (v.minimumHeight != target) {
            v.minimumHeight = target
            itemView.requestLayout()
        }
    }

    fun syncTallestItemHeight(recycler: RecyclerView) {
        val lm = recycler.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()
        if (first < 0 || first > last) return
        var best = -1
        var bestView: View? = null
        for (i in first..last) {
            val vh = recycler.findViewHolderForLayoutPosition(i)
            val h = vh?.itemView?.measuredHeight ?: 0
            // The strict comparison keeps the first of several equally tall items, and a missing
            // holder counts as height 0.
            if (best < h) {
                best = h
                bestView = vh?.itemView
            }
        }
        bestView?.let { applyItemHeight(recycler, it) }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) scrollEnd()
    }

    override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
        syncTallestItemHeight(recycler)
    }
}
