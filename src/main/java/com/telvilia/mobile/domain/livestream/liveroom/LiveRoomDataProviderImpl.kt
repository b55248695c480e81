/*
 * Loads pages of live feed entries for the swipe player and turns them into VideoSource items.
 * requestSourceFetch builds a POST to the liveFeeds endpoint from the constructor's filters, the
 * initial source and a page key. It then passes a parsed page to onFetchResult, or a failed or
 * empty reply to markNextFetching. updatePagingState keeps the next page key in sourceTag and
 * decides whether more pages can be prefetched. The filters stay fixed after construction; only
 * the paging fields change between requests.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.player.model.FeedVideo
import com.telvilia.mobile.domain.livestream.player.model.FeedVideoModel
import com.telvilia.mobile.domain.livestream.player.model.LiveVideo
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.shortvideo.widget.swipe.SwipeVideoDataProvider
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class LiveRoomDataProviderImpl(
    private val ids: String,
    private val pid: String,
    private val vid: String,
    private val categoryId: String,
    private val categoryTag: String,
    private val widgetSource: String,
    private val sortOption: Int?,
    private val isApplyCategory: Boolean,
    private val network: CoupangNetwork
) : SwipeVideoDataProvider<FeedVideoModel>() {

    /**
     * A null key is stored as empty. A blank key or "-1" stops prefetching; for example, "3" keeps
     * it on and "-1" turns it off.
     */
    override fun updatePagingState(data: FeedVideoModel) {
        sourceTag = data.nextPageKey ?: ""
        this@LiveRoomDataProviderImpl.hasNextPrefetchData =
            !data.nextPageKey.isNullOrBlank() && "-1" != data.nextPageKey
    }

    override fun convertToVideoSources(data: FeedVideoModel): List<VideoSource> {
        // A null entity list yields an empty result.
        return data.entityList.orEmpty().mapNotNull { it.toVideoSource() }
    }

    override fun computeInitIndex(video: VideoSource, list: List<VideoSource>): Int {
        // Returns -1 when the anchor's sourceId is not in the list.
        return list.indexOfFirst { it.sourceId == video.sourceId }
    }

    private fun FeedVideo.toVideoSource(): VideoSource {
        val snapshotUrl = snapshotUrl
        // Type-two feeds get a retry count of 32, and live ones also use the cover image as
        // thumbnail; other feeds get 16 and the snapshot URL.
        val typeTwo = feedType.isTypeTwo()

        // Live videos get a full MediaSourceContext with the streamer id, reset playback settings
        // and the video as payload; other feeds get a plain VideoSource.
        return if (this is LiveVideo) {
            val thumbnail = if (typeTwo) this.coverUrl else snapshotUrl
            MediaSourceContext.createEmpty().also { context ->
                context.sourceId = this.feedId.toString()
                context.streamerId = this.streamerUserId.toString()
                context.priority = this.feedType
                context.retryCount = if (typeTwo) 32 else 16
                // In both branches, title carries the play URL and url carries the thumbnail
                // image.
                context.title = this.playUrl
                context.url = thumbnail
                context.playerConfig = null
                context.notRecovery = false
                context.looping = false
                context.feedsId = ""
                context.startPosition = 0L
                context.payload = this
                // Short-form videos store renderCenterInside as text: "true" when the video is
                // wider than tall, such as 1920 by 1080, and "false" otherwise.
                if (this.isShortForm) {
                    context.putExtra("renderCenterInside", (this.videoWidth > this.videoHeight).toString())
                }
            }
        } else {
            VideoSource().also { source ->
                source.sourceId = this.feedId.toString()
                source.priority = this.feedType
                source.retryCount = if (typeTwo) 32 else 16
                source.title = this.playUrl
                source.url = snapshotUrl
                source.payload = this
            }
        }
    }

    /**
     * Each parameter is added only when it has a usable value, so empty strings and numbers that
     * fail to parse are left out of the request.
     */
    private fun buildRequestParams(targetData: VideoSource, sourceTag: String): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        // With no id list, the initial source id is the only batch id; for example, ids "12,x,7"
        // gives [12, 7] once nulls are filtered out.
        val batchIds = if (ids.isEmpty()) {
            listOf(initialSource.sourceId.toLongOrNull())
        } else {
            ids.split(",").map { it.toLongOrNull() }
        }
        sourceTag.takeIf { it.isNotEmpty() }?.let { params["pageIndex"] = it }
        batchIds.filterNotNull().takeIf { it.isNotEmpty() }?.let { params["liveBatchIds"] = it }
        sortOption?.let { params["sortOption"] = it }
        categoryId.toLongOrNull()?.let { params["categoryId"] = it }
        categoryTag.toLongOrNull()?.let { params["tagId"] = it }
        // A page size of 15 is sent for every tag except "0", including an empty first page key.
        if ("0" != sourceTag) {
            params["pageSize"] = 15
        }
        SpLiveStore.getSource2().takeIf { it.isNotEmpty() }?.let { params["source"] = it }
        pid.toLongOrNull()?.let { params["currentProductId"] = it }
        vid.toLongOrNull()?.let { params["currentVendorItemId"] = it }
        // currentLiveBatchId comes from the initial source, not the anchor, so it stays the same
        // on every page.
        initialSource.batchIdText.toLongOrNull()?.let { params["currentLiveBatchId"] = it }
        widgetSource.takeIf { it.isNotEmpty() }?.let { params["widgetSource"] = it }
        return params
    }

    override fun requestSourceFetch(anchor: VideoSource, loadedCount: Int, pageKey: String) {
        // With a category applied, the fetch at loadedCount 4 restarts paging with tag "0", which
        // also leaves out pageSize; every other fetch uses pageKey.
        val sourceTag = if (isApplyCategory && loadedCount == 4) "0" else pageKey
        // The built request is handed to fetchWithRequest with loadedCount before it is executed.
        val request = network
            .post(
                buildUrl("/modular/v1/endpoints/12534/api/v3/swipe/liveFeeds"),
                LivePlayerInteractorImpl.FeedVideoModelResponse::class.java
            )
            .setParams(buildRequestParams(anchor, sourceTag))
            .build()
            .also { fetchWithRequest(loadedCount, it) }

        request.execute(object : HttpResponseCallback<LivePlayerInteractorImpl.FeedVideoModelResponse?>() {
            override fun onResponse(response: LivePlayerInteractorImpl.FeedVideoModelResponse?) {
                val rdata = response?.rdata
                // A reply without rdata is handled like a network error: both cases call
                // markNextFetching with the same loadedCount.
                if (rdata != null) {
                    onFetchResult(loadedCount, rdata)
                } else {
                    markNextFetching(loadedCount)
                }
            }

            override fun onError(e: HttpNetworkError) {
                markNextFetching(loadedCount)
            }
        })
    }
}
