/*
 * Turns RecyclerView scroll-state callbacks into the two-valued ScrollState passed to a
 * ScrollStateChange.
 */
package com.telvilia.mobile.monitoring.metric.frame.event

import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.monitoring.metric.frame.ScrollState
import com.telvilia.mobile.monitoring.metric.frame.ScrollStateChange

internal class RecyclerViewScrollListener(
    private val scrollStateChange: ScrollStateChange
): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Dragging and settling both map to SCROLL, so a drag followed by a fling reports SCROLL
        // twice. Every other state, including SCROLL_STATE_IDLE, reports IDLE.
        when(newState) {
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                scrollStateChange.onChange(ScrollState.SCROLL)
            }
            else -> {
                scrollStateChange.onChange(ScrollState.IDLE)
            }
        }
    }

}
