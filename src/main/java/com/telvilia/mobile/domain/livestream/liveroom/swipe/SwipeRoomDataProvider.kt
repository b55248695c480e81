/*
 * Keeps an ordered list of swipe items with a current position, and reports fetch-status and
 * position changes to one listener. Subclasses fill `items`, set the two flags and implement
 * `fetch`. `isEmpty` and `hasMoreData` check those flags and the stored statuses before calling
 * `fetch` with type 2 or 1 on an edge item. `isLoaded` calls `fetch` with type 4 when exactly one
 * item is held. Every move goes through `notifyIndexChanged`, and `release` resets all of this
 * state.
 */
package com.telvilia.mobile.domain.livestream.liveroom.swipe

import com.telvilia.mobile.domain.livestream.dto.StreamEntity
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.util.streamKey
import java.util.Observable

internal abstract class SwipeRoomDataProvider<DATA> : Observable(), SwipeDataProvider<DATA> {
    private var hasPrevious = false
    private var nextStatus = 0
    private var previousStatus = 0
    private var hasMore = false
    private var listener: SwipeDataListener? = null
    protected val items: MutableList<DATA> = ArrayList()
    /**
     * Starts at -1, meaning no item is selected; only `notifyIndexChanged` and `release` change
     * it.
     */
    final override var currentIndex: Int = -1
        private set

    override fun getData(): List<DATA> = items

    override fun getSize(): Int = super.getSize()

    override fun getCurrentItem(): DATA? = super.getCurrentItem()

    override fun getPreviousStatus(): Int = previousStatus

    override fun getNextStatus(): Int = nextStatus

    override fun getFirstIndex(): Int = currentIndex

    /**
     * Counts the items after the current one, e.g. size 5 and currentIndex 1 give 3.
     */
    override fun getLastIndex(): Int = getSize() - currentIndex - 1

    override fun isFetching(): Boolean = hasMore

    override fun isEmpty(): Boolean {
        if (!isFetching()) {
            return false
        }
        // A next-side status already stored as 1 returns true without calling `fetch` again.
        if (getNextStatus() == 1) {
            return true
        }
        // In this class, currentIndex plus getLastIndex is the last position, e.g. 1 + 3 = 4 for
        // five items.
        val item = getItem(currentIndex + getLastIndex())
        return item?.let { fetch(it, 2) } ?: false
    }

    override fun isLoaded(): Boolean {
        // Only a list holding exactly one item, such as a single seeded anchor, triggers the
        // type-4 fetch.
        if (getSize() != 1) {
            return false
        }
        return fetch(getData()[0], 4)
    }

    override fun isReleased(): Boolean = hasPrevious

    override fun peekNext(): DATA? = super.peekNext()

    override fun peekPrevious(): DATA? = super.peekPrevious()

    override fun getItem(index: Int): DATA? = super.getItem(index)

    override fun hasMoreData(): Boolean {
        if (!isReleased()) {
            return false
        }
        if (getPreviousStatus() == 1) {
            return true
        }
        // In this class, currentIndex minus getFirstIndex is 0, so the first item anchors the
        // fetch.
        val item = getItem(currentIndex - getFirstIndex())
        return item?.let { fetch(it, 1) } ?: false
    }

    override fun moveToNext(): DATA? {
        val item = peekNext()
        if (item != null) {
            // A null peek leaves the index and listener untouched.
            notifyIndexChanged(2, currentIndex + 1)
        }
        return item
    }

    override fun moveToPrevious(): DATA? {
        val item = peekPrevious()
        if (item != null) {
            notifyIndexChanged(1, currentIndex - 1)
        }
        return item
    }

    override fun peekItem(index: Int): DATA? {
        val item = getItem(index)
        if (item != null) {
            notifyIndexChanged(4, index)
        }
        return item
    }

    override fun release() {
        // Observers, index, items and listener are all dropped, so the provider must be filled
        // again before use.
        deleteObservers()
        currentIndex = -1
        items.clear()
        listener = null
    }

    override fun addListener(listener: SwipeDataListener?) {
        this.listener = listener
    }

    protected fun setHasMore(flag: Boolean) {
        hasMore = flag
    }

    protected fun setHasPrevious(flag: Boolean) {
        hasPrevious = flag
    }

    abstract fun fetch(anchor: DATA, fetchType: Int): Boolean

    fun createMediaSourceContext(it: StreamEntity, source: String): MediaSourceContext =
        MediaSourceContext.CREATOR.create(
            it.liveRoomBatchId ?: "",
            it.streamerUserId ?: "",
            it.streamType,
            it.streamKey,
            it.streamImage,
            null,
            false,
            it.feedsId,
            false
        )

    // Bit 1 updates the previous-page status, bit 2 the next-page status; bit 4 always notifies.
    fun notifyFetchStatus(fetchType: Int, status: Int) {
        // Bit 1 notifies only when the previous status really changes, e.g. fetchType 3 with
        // status 1, previousStatus 0 and nextStatus 1 stores previousStatus 1 and notifies, while
        // nextStatus stays as it is.
        var shouldNotify = 1 == (fetchType and 1) && status != previousStatus
        if (1 == (fetchType and 1)) {
            if (status != previousStatus) {
                previousStatus = status
            } else {
                shouldNotify = false
            }
        }
        // Bit 2 can set the flag back to true even after bit 1 cleared it.
        if (2 == (fetchType and 2) && status != nextStatus) {
            nextStatus = status
            shouldNotify = true
        }
        if (4 == (fetchType and 4)) {
            shouldNotify = true
        }
        if (shouldNotify) {
            listener?.onFetchStatusChanged(fetchType, status)
        }
    }

    /**
     * Swipe type 2 is used for next, 1 for previous and 4 for a direct jump; an unchanged index
     * stores nothing and calls no listener.
     */
    fun notifyIndexChanged(swipeType: Int, index: Int) {
        val previousIndex = currentIndex
        if (index != previousIndex) {
            currentIndex = index
            listener?.onSwiped(swipeType, index, previousIndex)
        }
    }
}
