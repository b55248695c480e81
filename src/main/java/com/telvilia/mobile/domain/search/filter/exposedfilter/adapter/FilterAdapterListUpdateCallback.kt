/*
 * Forwards diff results to the adapter as range notifications. Before each insertion, move or
 * removal it first scrolls the linear layout back to position 0. Content changes leave the scroll
 * position as it is.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

class FilterAdapterListUpdateCallback(
    private val layoutManager: LinearLayoutManager,
    private val adapter: RecyclerView.Adapter<*>
) : ListUpdateCallback {
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(position, count, payload)
    }

    override fun onInserted(position: Int, count: Int) {
        // Scrolling to 0 before the structural notify keeps the list starting at its first item
        // after rows are added, moved or removed.
        layoutManager.scrollToPosition(0)
        adapter.notifyItemRangeInserted(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        layoutManager.scrollToPosition(0)
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRemoved(position: Int, count: Int) {
        layoutManager.scrollToPosition(0)
        adapter.notifyItemRangeRemoved(position, count)
    }
}
