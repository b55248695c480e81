/*
 * Forwards DiffUtil results to the adapter's notify methods. Before each insertion, move or
 * removal it scrolls the layout manager back to the first position, so the list shows its start
 * after a structural change.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

internal class FilterAdapterListUpdateCallback(
    private val linearLayoutManager: LinearLayoutManager,
    private val adapter: RecyclerView.Adapter<*>
) : ListUpdateCallback {

    override fun onInserted(position: Int, count: Int) {
        linearLayoutManager.scrollToPosition(0)
        adapter.notifyItemRangeInserted(position, count)
    }

    /**
     * Content changes alone do not scroll, so an in-place update keeps the user's scroll position.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(position, count, payload)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        linearLayoutManager.scrollToPosition(0)
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRemoved(position: Int, count: Int) {
        linearLayoutManager.scrollToPosition(0)
        adapter.notifyItemRangeRemoved(position, count)
    }
}
