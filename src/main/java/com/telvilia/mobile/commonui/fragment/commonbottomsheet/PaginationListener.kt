/*
 * Scroll listener that records how far a grid list was scrolled each time it comes to rest, and
 * asks for the next batch while scrolling down near the end.
 */
package com.telvilia.mobile.commonui.fragment.commonbottomsheet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.rds.findLastVisiblePosition
import kotlin.math.min

class PaginationListener(
    private val gridLayoutManager: GridLayoutManager,
    private val recordScrolledToPosition: (Int) -> Unit,
    private val fetchNextBatch: () -> Unit
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        super.onScrollStateChanged(rv, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val listSize = rv.adapter?.itemCount ?: 0
                val lastVisibleItemPosition = rv.findLastVisiblePosition() ?: 0
                // E.g. last visible 9 in a list of 10 records 10; min keeps the value within the
                // list size, and an empty list records 0.
                val firstNotDisplayedItemPosition = lastVisibleItemPosition + 1
                recordScrolledToPosition(min(firstNotDisplayedItemPosition, listSize))
            }
        }
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)
        // Child count plus first visible position approximates the index just past the last shown
        // item.
        val visibleItemCount: Int = gridLayoutManager.getChildCount().plus((gridLayoutManager.findFirstVisibleItemPosition()))
        val totalItemCount = gridLayoutManager.getItemCount()

        if (dy > 0) {
            // Fetches within 10 items of the end, e.g. 5 children from position 20 against 35
            // total; it fires on every qualifying scroll event.
            if (visibleItemCount >= totalItemCount - 10) {
                fetchNextBatch()
            }
        }
    }
}
