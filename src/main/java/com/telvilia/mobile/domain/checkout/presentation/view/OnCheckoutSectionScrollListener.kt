/*
 * Reports which range of adapter positions is visible in a RecyclerView laid out by a
 * LinearLayoutManager, telling the listener whenever the first or last visible position moves. Two
 * cached positions hold the last range seen and are overwritten on every pass. Both the scroll
 * callback and refreshVisibility go through the same dispatch step. refreshVisibility clears the
 * cache first, so a notification is sent even when the range has not moved.
 */
package com.telvilia.mobile.domain.checkout.presentation.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.ListDelegatingRecylerViewAdapter

class OnCheckoutSectionScrollListener(
    private var listener: OnSectionVisibilityChangeListener?
) : RecyclerView.OnScrollListener() {
    /**
     * Starts at NO_POSITION, so the first pass that finds any real position counts as a change.
     */
    private var firstVisiblePosition: Int = RecyclerView.NO_POSITION
    private var lastVisiblePosition: Int = RecyclerView.NO_POSITION

    private fun dispatchVisibilityChange(recyclerView: RecyclerView) {
        // Under any other layout manager the method returns early and leaves the cache untouched.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = recyclerView.adapter as? ListDelegatingRecylerViewAdapter

        val currentFirstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        val currentLastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
        val isFirstVisibleItemPositionChanged: Boolean = currentFirstVisibleItemPosition != firstVisiblePosition
        val isLastVisibleItemPositionChanged: Boolean = currentLastVisibleItemPosition != lastVisiblePosition
        // This is null when there is no adapter of this type or its data is not a List, and then
        // no callback is sent. Elements that are not Data are dropped, so indices in the list can
        // differ from adapter positions.
        val data: List<Data>? = (adapter?.data as? List<*>)?.mapNotNull { it as? Data }

        // Example: a cached range of 3..7 and a current range of 3..8 differ at the end, so the
        // listener gets (3, 8, data).
        if ((isFirstVisibleItemPositionChanged || isLastVisibleItemPositionChanged) && data != null) {
            listener?.onSectionVisibilityRangeChange(
                currentFirstVisibleItemPosition,
                currentLastVisibleItemPosition,
                data
            )
        }

        // The cache is updated even when nothing was sent, such as when data or the listener is
        // null.
        firstVisiblePosition = currentFirstVisibleItemPosition
        lastVisiblePosition = currentLastVisibleItemPosition
    }

    fun refreshVisibility(recyclerView: RecyclerView) {
        // After this reset, an empty list still sends nothing, because the finder methods also
        // return NO_POSITION.
        firstVisiblePosition = RecyclerView.NO_POSITION
        lastVisiblePosition = RecyclerView.NO_POSITION
        dispatchVisibilityChange(recyclerView)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        dispatchVisibilityChange(recyclerView)
    }

    interface OnSectionVisibilityChangeListener {
        fun onSectionVisibilityRangeChange(firstPosition: Int, lastPosition: Int, sections: List<Data>)
    }
}
