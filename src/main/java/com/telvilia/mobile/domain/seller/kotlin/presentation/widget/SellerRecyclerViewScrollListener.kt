/*
 * Triggers paging for a RecyclerView. On each scroll it reports the first visible position, and
 * once that position reaches a threshold set a prefetch distance below the item count, it calls
 * loadNext. Loading happens only after configure has enabled it. reset returns the threshold to
 * its unset state so that a fresh list computes it again.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SellerRecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager?,
    private val eventListener: SellerRecyclerViewScrollEventListener?
) : RecyclerView.OnScrollListener() {

    private var pageSize: Int = 0
    private var loadThreshold: Int = NONE_LOAD_THRESHOLD
    private var lastFirstVisiblePosition: Int = NONE_LOAD_THRESHOLD
    private var enabled: Boolean = false

    /**
     * 세션당 요청 아이템 양
     */
    private fun getPageSize(): Int {
        return if (pageSize <= 0) DEFAULT_PAGE_SIZE else pageSize
    }

    /**
     * When the page size exceeds 7, the distance is max(7, size/2), so 10 gives 7 and 20 gives 10.
     * Otherwise it is max(size/2, 1), so 4 gives 2 and 1 gives 1.
     */
    private fun getPrefetchDistance(): Int {
        val pageSize: Int = getPageSize()
        return if (pageSize > MAX_PREFETCH_DISTANCE) Math.max(MAX_PREFETCH_DISTANCE, pageSize / DOWN_SCALE)
        else Math.max(pageSize / DOWN_SCALE, MIN_PREFETCH_DISTANCE)
    }

    /**
     * Position 0 never triggers loading. While the position stays at or past the threshold, every
     * scroll event calls loadNext again until the item count grows.
     */
    private fun checkLoadNext(itemCount: Int, lastVisibleItemPosition: Int) {
        if (itemCount > 0 && lastVisibleItemPosition > 0 && enabled) {
            updateLoadThreshold(itemCount)

            if (eventListener != null && (loadThreshold <= lastVisibleItemPosition)) {
                eventListener.loadNext()
            }
        }
    }

    // Moves the threshold forward only when the item count has grown past it
    private fun updateLoadThreshold(itemCount: Int) {
        // The field stores the last item count seen, so the threshold is recomputed only when the
        // count changes and exceeds it. For example, a count of 20 with page size 10 gives a
        // threshold of 13.
        if (lastFirstVisiblePosition != itemCount) {
            lastFirstVisiblePosition = itemCount
            if (itemCount > loadThreshold) {
                loadThreshold = itemCount - getPrefetchDistance()
            }
        }
    }

    /**
     * Setting both fields to -1 makes the next positive item count compute a new threshold.
     */
    fun reset() {
        loadThreshold = NONE_LOAD_THRESHOLD
        lastFirstVisiblePosition = NONE_LOAD_THRESHOLD
    }

    fun configure(enabled: Boolean, pageSize: Int) {
        this.enabled = enabled
        this.pageSize = pageSize
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (layoutManager == null) {
            return
        }

        val itemCount: Int = layoutManager.itemCount
        // The value named lastVisibleItemPosition is the first visible position, and it feeds both
        // scrolled and the threshold check.
        val lastVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        eventListener?.scrolled(lastVisibleItemPosition)
        checkLoadNext(itemCount, lastVisibleItemPosition)
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE: Int = 10
        private const val NONE_LOAD_THRESHOLD: Int = -1
        private const val MIN_PREFETCH_DISTANCE: Int = 1
        private const val MAX_PREFETCH_DISTANCE: Int = 7
        private const val DOWN_SCALE: Int = 2
    }
}
