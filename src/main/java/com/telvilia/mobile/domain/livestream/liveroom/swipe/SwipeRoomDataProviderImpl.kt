/*
 * Fills the swipe list from a paged live-home endpoint. `fetch` chooses either a first-page
 * request (type 4) or a continuation (type 2) that uses the stored page key. `requestPage` cancels
 * any earlier request and reports status 1, then status 2 on failure or 4 on success, before
 * `applyResponse` stores the next key, sets both base flags from it, moves `pageNumber` and
 * appends entries. `addSource` seeds the list with one anchor item and remembers its batch id, so
 * entries with the same id are not added twice. Observers receive the count of items added.
 */
package com.telvilia.mobile.domain.livestream.liveroom.swipe

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.livestream.dto.StreamEntity
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.util.isLiveStreamType
import com.telvilia.mobile.domain.livestream.util.isReplayStreamType
import com.telvilia.mobile.domain.livestream.util.requestOptions
import com.telvilia.mobile.domain.livestream.util.toApiUrl
import com.telvilia.mobile.domain.livestream.util.withParam
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

/**
 * `categoryId`, `categoryTag` and `sortOption` go straight into the query, and
 * `supportNegativeIndex` decides whether negative indexes are mirrored.
 */
internal class SwipeRoomDataProviderImpl(
    private val categoryId: String,
    private val categoryTag: String,
    private val sortOption: Int?,
    private val supportNegativeIndex: Boolean = true
) : SwipeRoomDataProvider<SwipeLiveData>() {
    private var currentRequest: IRequest<StreamListResponse>? = null
    private var pageNumber = 0
    private var hasLoaded = false
    private var anchorReplaced = false
    private var nextPageKey = ""
    private var nextPageType = ""
    private var source = "LiveRoom"
    private var liveRoomBatchId = ""
    private var paginationEnabled = true

    fun isNegativeIndexSupported(): Boolean = supportNegativeIndex

    /**
     * Requests here use only types 2 and 4, and type 4 sets no stored status, so only nextStatus
     * ever changes; the previous side reports that same value.
     */
    override fun getPreviousStatus(): Int = getNextStatus()

    override fun getFirstIndex(): Int {
        val index = currentIndex
        val count = getSize()
        // Once a page has loaded, pagination is on and `hasMore` is false, both edge counts equal
        // the list size.
        if (!isFetching() && pageNumber > 0 && paginationEnabled) {
            return count
        }
        return if (isNegativeIndexSupported()) {
            when {
                // With count 5: index 5 gives 9, index 2 gives 6, index -5 gives 0, and index -2
                // gives 2.
                index >= count -> (count shl 1) - 1
                index >= 0 -> count - 1 + currentIndex
                index <= -count -> 0
                else -> count - 1 + index
            }
        } else {
            index
        }
    }

    override fun getLastIndex(): Int {
        val index = currentIndex
        val count = getSize()
        if (!isFetching() && pageNumber > 0 && paginationEnabled) {
            return count
        }
        return when {
            // With count 5: index 2 gives 2, index -2 gives 6, index 7 gives 0, and index -7 gives
            // 9.
            index in 0 until count -> count - index - 1
            -index in 0 until count -> count - index - 1
            index > -count -> 0
            else -> (count shl 1) - 1
        }
    }

    // Maps an out-of-range index back into the list, or returns -1 when it cannot.
    override fun wrapIndex(index: Int, length: Int): Int {
        if (index in 0 until length) {
            return index
        }
        // A negative index is mirrored, e.g. -3 with length 5 gives 3.
        if (isNegativeIndexSupported() && -index in 0 until length) {
            return -index
        }
        // Wrapping applies only after a page has loaded; with length 5, index 7 becomes 2 when not
        // fetching, and -8 becomes 2 when not released. When a loop's flag blocks it, the index
        // stays out of range and -1 is returned.
        if (pageNumber > 0 && paginationEnabled && length > 0) {
            var actual = index
            while (actual < 0 && !isReleased()) {
                actual += length
            }
            while (actual >= length && !isFetching()) {
                actual %= length
            }
            if (actual in 0 until length) {
                return actual
            }
        }
        return -1
    }

    private fun notifyItemsAdded(count: Int) {
        // Once past the first page with items present, the anchor is treated as replaced.
        if (!anchorReplaced && pageNumber > 1 && getSize() > 0) {
            anchorReplaced = true
        }
        // A count of zero sends nothing to observers.
        if (count > 0) {
            setChanged()
            notifyObservers(count)
        }
    }

    private fun applyResponse(type: Int, entity: StreamListDTO) {
        hasLoaded = true
        nextPageKey = entity.nextPageKey ?: ""
        nextPageType = entity.nextPageType ?: ""
        // A blank next-page key clears both `hasMore` and `hasPrevious`.
        val hasPage = nextPageKey.isNotBlank()
        setHasMore(hasPage)
        setHasPrevious(hasPage)
        // A type-4 response restarts at page 1 and clears the anchor flag; any other type advances
        // the page count.
        if (4 == type) {
            pageNumber = 1
            anchorReplaced = false
        } else {
            pageNumber++
        }
        appendEntities(entity.entityList, source)
    }

    private fun requestPage(type: Int, pageKey: String?, pageType: String?) {
        val request = Network.get(
            toApiUrl("/modular/v1/endpoints/10040/api/v1/viewer/live-home"),
            StreamListResponse::class.java
        )
            .withParam("categoryId", categoryId)
            .withParam("tagId", categoryTag)
            .withParam("sortOption", sortOption?.toString().orEmpty())
            .withParam("nextPageKey", pageKey)
            .withParam("nextPageType", pageType)
            .applyOptions(requestOptions())
            .createRequest()
        // The older request is cancelled first, so only the latest response is expected to arrive.
        currentRequest?.cancel()
        currentRequest = request
        notifyFetchStatus(type, 1)
        request.enqueue(object : HttpResponseCallback<StreamListResponse>() {
            override fun onError(error: HttpNetworkError?) {
                notifyFetchStatus(type, 2)
            }

            override fun onResponse(response: StreamListResponse?) {
                // A response without `rdata` is reported as status 2, the same as a network error.
                if (response?.rdata != null) {
                    notifyFetchStatus(type, 4)
                    response.rdata?.let { applyResponse(type, it) }
                } else {
                    notifyFetchStatus(type, 2)
                }
            }
        })
    }

    private fun appendEntities(entities: List<CommonListEntity>?, channelCode: String) {
        var addedCount = 0
        if (entities != null) {
            for (entity in entities) {
                // Only stream entries with a live or replay stream type become swipe items.
                if (entity !is StreamEntity) {
                    continue
                }
                if (!isLiveStreamType(entity.streamType) && !isReplayStreamType(entity.streamType)) {
                    continue
                }
                val mediaContext = createMediaSourceContext(entity, channelCode)
                val data = SwipeLiveData(mediaContext)
                // An entry matching the seeded anchor's batch id is not appended; on pages after
                // the first it overwrites item 0.
                if (entity.liveRoomBatchId != liveRoomBatchId) {
                    items.add(data)
                    addedCount++
                } else if (pageNumber > 1) {
                    items[0] = data
                    anchorReplaced = true
                } else {
                    anchorReplaced = false
                }
            }
        }
        notifyItemsAdded(addedCount)
    }

    override fun fetch(anchor: SwipeLiveData, fetchType: Int): Boolean {
        // `anchor` is ignored and true is always returned; types 1 and 2 both become a
        // continuation request once a page has loaded.
        if (4 == fetchType || !hasLoaded) {
            requestPage(4, null, null)
        } else {
            requestPage(2, nextPageKey, nextPageType)
        }
        return true
    }

    override fun addSource(source: MediaSourceContext) {
        // Replaces the whole list with the one given source, and observers are told that one item
        // was added.
        items.clear()
        items.add(SwipeLiveData(source))
        liveRoomBatchId = source.liveRoomBatchId ?: ""
        setChanged()
        notifyObservers(1)
    }

    override fun release() {
        super.release()
        // The pending request is cancelled after the base class clears its state.
        currentRequest?.cancel()
    }
}
