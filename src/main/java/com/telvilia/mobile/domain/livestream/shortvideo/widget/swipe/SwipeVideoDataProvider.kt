/*
 * Holds the ordered list of videos behind a swipe view, the focused index, and the paging state
 * for fetching more. Subclasses perform the actual requests and parse the responses. init seeds
 * the list with one source, which also becomes the template. fetchDataSet and the prefetch methods
 * go through requestFetch to requestSourceFetch, and subclasses feed results back through
 * onFetchResult. Results are merged without sourceId duplicates. Changes reach observers via
 * notifyObservers and reach the SwipeDataListener via position and fetch-status callbacks.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.widget.swipe

import com.telvilia.mobile.domain.livestream.player.swipe.SwipeDataListener
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeDataProvider
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.network.core.IRequest
import java.util.Observable

// modes: 1 previous, 2 next, 4 force / fetch status: 1 fetching, 4 success
abstract class SwipeVideoDataProvider<ORIGINAL> : Observable(),
    SwipeDataProvider<VideoSource> {

    override val data = ArrayList<VideoSource>()

    override var index = -1
        private set

    override var hasNextPrefetchData: Boolean = false
        protected set
    override var fetchNextStatus: Int = 0
        private set

    override val hasPreviousPrefetchData: Boolean = false
    override val fetchPreviousStatus: Int = 0

    override val currentData: VideoSource?
        get() = super.currentData

    override val nextData: VideoSource?
        get() = super.nextData

    override val previousData: VideoSource?
        get() = super.previousData

    override val size: Int
        get() = super.size

    /**
     * Counts the items after the focus: index 1 of 5 gives 3, and an index outside the list gives
     * 0.
     */
    override val remainNextCount: Int
        get() {
            return if (0 <= index && index < size) size - index - 1 else 0
        }

    override val remainPreviousCount: Int
        get() = if (index <= 0) 0 else index

    private var fetchPreviousStatusValue = 0

    private var fetchListener: SwipeDataListener? = null

    private var hasLoaded = false
    private var initialIndexFound = false

    private var fetchedPageCount = 0

    protected var sourceTag: String = ""

    private var lastSourceId: String? = ""

    private var originReq: IRequest? = null

    /**
     * Seed source from init. It fills slot 0 on a force fetch and is what computeInitIndex matches
     * against.
     */
    private var defTemplate = VideoSource.empty

    abstract fun requestSourceFetch(source: VideoSource, mode: Int, message: String?)

    abstract fun handleResponse(response: Any)

    abstract fun extractItems(response: Any): MutableList<VideoSource>

    /**
     * 초기 인덱스를 결정하는 로직.
     * 이 로직을 오버라이드하여 초기 시작할 index를 반환해야 함
     */
    protected open fun computeInitIndex(video: VideoSource, list: List<VideoSource>): Int = 0

    protected fun getDefTemplate(): VideoSource = defTemplate

    override fun getItemAt(position: Int): VideoSource? = super.getItemAt(position)

    override fun fetchDataSet(): Boolean {
        val item = data.firstOrNull()
        // With an empty list the template becomes the request item, and the fetch is made in force
        // mode.
        val firstTemplate: VideoSource = item ?: defTemplate
        return requestFetch(firstTemplate, 4)
    }

    override fun findInitIndex(list: MutableList<VideoSource>): Int {
        return computeInitIndex(defTemplate, list)
    }

    override fun init(source: VideoSource) {
        this.data.clear()
        this.data.add(source)
        this.lastSourceId = source.sourceId
        this.defTemplate = source
        // Observers are notified only when the source has a non-null, non-empty title.
        source.title?.takeUnless { it.isEmpty() }?.let {
            this@SwipeVideoDataProvider.setChanged()
            this@SwipeVideoDataProvider.notifyObservers(1)
        }
    }

    /**
     * computeInitIndex(data, list) supplies the slot that data already occupies. A target that the
     * mapping rejects as out of range is appended instead, and nothing happens when the target
     * equals that slot. With replace, the old copy is removed and the target shifts down if it
     * came after that copy. Example: [a,b,c,d,e] with b at 1 and position 3 gives [a,c,b,d,e].
     */
    override fun insert(position: Int, data: VideoSource, replace: Boolean): Boolean {
        val mappedPos = mapIndexToDataRange(position, size)
        val existingIndex = computeInitIndex(data, this.data)
        var newPos: Int
        newPos = if (mappedPos == -1 && (position < 0 || position >= size)) {
            this.size
        } else {
            mappedPos
        }
        val inserted = newPos >= 0 && existingIndex != newPos
        if (!inserted) {
            return inserted
        }
        if (existingIndex >= 0 && replace) {
            if (existingIndex <= newPos) {
                newPos--
            }
            this.data.removeAt(existingIndex)
        }
        this.data.add(newPos, data)
        this.setChanged()
        this.notifyObservers(1)
        return inserted
    }

    override fun moveToItem(position: Int): VideoSource? {
        val item = getItemAt(position)
        if (null != item) {
            updateIndex(4, position)
        }

        return item
    }

    override fun moveToNext(): VideoSource? {
        val item = nextData
        if (item != null) {
            updateIndex(2, index + 1)
        }
        return item
    }

    override fun moveToPrevious(): VideoSource? {
        val item = previousData
        if (item != null) {
            updateIndex(1, index - 1)
        }
        return item
    }

    override fun mapIndexToDataRange(position: Int, size: Int): Int {
        return super.mapIndexToDataRange(position, size)
    }

    protected fun markNextFetching(mode: Int) {
        updateFetchStatus(mode, 2)
    }

    protected fun fetchWithRequest(mode: Int, data: IRequest) {
        // Only one request is held at a time; the previous one is cancelled first.
        originReq?.cancel()
        originReq = data
        updateFetchStatus(mode, 1)
    }

    /**
     * Status 4 is reported before the list changes. A force result rebuilds the list from the
     * template and resets paging. Until the start item is found, findInitIndex picks it from the
     * response, moves it into slot 0, and removes it from the batch so the merge does not add it
     * twice. The observer argument is the size change: 3 items before and 1 + 4 after gives 2.
     */
    protected fun onFetchResult(mode: Int, fetchResult: Any) {
        hasLoaded = true
        handleResponse(fetchResult)
        updateFetchStatus(mode, 4)

        val items = extractItems(fetchResult)
        val startSize = this.data.size
        val hasItems = !items.isNullOrEmpty()
        if (4 == mode) {
            this.fetchedPageCount = 1
            this.data.clear()
            this.data.add(defTemplate)
            this.initialIndexFound = false
        } else {
            this.fetchedPageCount++
        }
        if (!initialIndexFound && hasItems) {
            val index = findInitIndex(items)
            if (index >= 0) {
                this.data[0] = items.removeAt(index)
            }
            initialIndexFound = index >= 0
        }
        if (hasItems && (items.size > 0)) {
            mergeUnique(items)
            if (4 == mode) {
                updateIndex(4, 0)
            }
        }
        if (!hasItems) {
            return
        }
        // An empty list returns here without notifying.
        if (this.data.size <= 0) {
            val nullable = this.data.firstOrNull()
            if (nullable == null) {
                return
            }
            val title = nullable.title
            if (title == null || title.isBlank()) {
                return
            }
        }
        this.setChanged()
        this.notifyObservers(this.data.size - startSize)
    }

    override fun prefetchNextDataSet(): Boolean {
        if (!this.hasNextPrefetchData) {
            return false
        } else if (1 == fetchNextStatus) {
            return true
        } else {
            // index plus remainNextCount is the last item, so the next page is requested from the
            // tail. A fetch already in progress (status 1) counts as success.
            val next = getItemAt(index + this.remainNextCount)
            return if (null != next) {
                this.requestFetch(next, 2)
            } else {
                false
            }
        }
    }

    override fun prefetchPreviousDataSet(): Boolean {
        if (!this.hasPreviousPrefetchData) {
            return false
        } else if (1 == this.fetchPreviousStatus) {
            return true
        } else {
            val previous = getItemAt(index - this.remainPreviousCount)
            return if (null != previous) {
                this.requestFetch(previous, 1)
            } else {
                false
            }
        }
    }

    override fun release() {
        this.deleteObservers()
        this.index = -1
        this.data.clear()
        this.fetchListener = null
        this.originReq?.cancel()
    }

    override fun setFetchListener(listener: SwipeDataListener?) {
        this.fetchListener = listener
    }

    /**
     * mode is a bit mask: bit 1 tracks previous status and bit 2 tracks next status. The listener
     * is called only when a tracked status actually changes or bit 4 is set, and bit 4 stores
     * nothing. Example: mode 2 with status 1 while fetchNextStatus is 0 stores 1 and notifies.
     */
    fun updateFetchStatus(mode: Int, newStatus: Int) {
        var changedFlags = 0
        if (1 == (mode and 1) && newStatus != this.fetchPreviousStatusValue) {
            this.fetchPreviousStatusValue = newStatus
            changedFlags = 1
        }

        if (2 == (mode and 2) && newStatus != this.fetchNextStatus) {
            this.fetchNextStatus = newStatus
            changedFlags = changedFlags or 2
        }

        // force mode always notifies
        if (4 == (mode and 4)) {
            changedFlags = changedFlags or 4
        }

        if (changedFlags != 0) {
            this.fetchListener?.onSwipeFetchStatusChanged(mode, newStatus)
        }
    }

    fun updateIndex(mode: Int, index: Int) {
        val oldVal = this.index
        // The listener hears only real index changes, together with the old index, which is -1
        // before the first focus.
        if (index != oldVal) {
            this.index = index
            this.fetchListener?.onSwipeDataPositionChanged(mode, index, oldVal)
        }
    }

    private fun requestFetch(item: VideoSource, mode: Int): Boolean {
        // Before any result has arrived, or for force requests, the fetch is sent in force mode
        // with an empty message; later fetches carry sourceTag. Either way the result is true.
        if (4 != mode && this.hasLoaded) {
            this.requestSourceFetch(item, mode, this.sourceTag)
        } else {
            this.requestSourceFetch(item, 4, "")
        }

        return true
    }

    private fun mergeUnique(items: List<VideoSource>) {
        for (item: VideoSource in items) {
            // Duplicates are judged by sourceId, including items added earlier in the same batch.
            val isDuplicate = this.data.any { it.sourceId == item.sourceId }
            if (isDuplicate.not()) {
                this.data.add(item)
            }
        }
    }
}
