/*
 * Fetches a live room's base detail for a recommended widget and turns it into a playable
 * VideoSource held as Result-wrapped LiveData. loadDetail cancels any earlier detail request,
 * posts Loading, and executes the new request. Its callback maps a successful LiveDetail through
 * buildVideoSource, which combines ids and product data from the widget entity with the detail,
 * and falls back to the entity wherever the detail is missing. resetValue also cancels the pending
 * request.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.internal.LiveDataResult
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ResultHttpCallback
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveVideo
import com.telvilia.mobile.domain.livestream.player.resolver.MediaSourceContext
import com.telvilia.mobile.domain.livestream.shortvideo.model.entity.VideoSource
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.PlayUrlUtils
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.network.core.IRequest

internal class RecommendVideoSourceLiveData : LiveDataResult<VideoSource>() {

    private var request: IRequest? = null

    /**
     * 组装直播间播放数据
     */
    private fun buildVideoSource(entity: LiveWidgetEntity, detail: LiveDetail): VideoSource {
        val product = entity.productList?.firstOrNull()
        // feedId falls back to liveRoomBatchId and then to 0. For example, feedId "abc" with batch
        // id "42" gives 42.
        val feedId = entity.feedId?.toLongOrNull() ?:
            (entity.liveRoomBatchId?.toLongOrNull() ?: 0L)
        val vendorItemId = product?.vendorItemId ?: 0L
        val productId = product?.productId ?: 0L
        // The batch id falls back to the resolved feedId. For example, a null batch id with feedId
        // "7" gives 7.
        val liveRoomBatchId = entity.liveRoomBatchId?.toLongOrNull() ?: feedId
        val authorId = (detail.streamerUserId?.toLongOrNull()) ?: 0L

        // playUrl prefers the detail's non-empty URL. Otherwise it picks the best transcode URL
        // from the entity, passing 8 or 4 depending on isTypeTwo, and ends with "" if none is
        // found. isShortForm is true if either the detail or the entity's feedType of 5 says so.
        val video = LiveVideo(
            feedId = feedId,
            feedType = detail.feedType,
            playUrl = detail.playUrl?.takeIf { it.isNotEmpty() } ?: PlayUrlUtils.findBestPlayUrl(
                entity.liveVideoTranscodeInfoList,
                if (isTypeTwo(entity.liveType)) 8 else 4
            ).orEmpty(),
            coverUrl = detail.coverImage,
            liveRoomBatchId = liveRoomBatchId,
            streamerThumbnail = detail.coverImage.orEmpty(),
            title = detail.title,
            streamerUserId = authorId,
            productId = productId,
            originVendorItemId = vendorItemId,
            videoWidth = detail.videoWidth,
            videoHeight = detail.videoHeight,
            isShortForm = detail.isShortForm || entity.feedType == 5
        )
        // The context is returned as the VideoSource. Its ids are the string forms of the numeric
        // ids resolved above, so a missing author id becomes "0".
        return MediaSourceContext.createEmpty().apply {
            this.feedsId = feedId.toString()
            this.streamerId = authorId.toString()
            this.feedType = video.feedType
            this.viewType = if (isTypeTwo(entity.liveType)) 8 else 4
            this.playUrl = video.playUrl
            this.coverUrl = video.coverUrl
            this.payload = null
            this.notRecovery = false
            this.isLoop = false
            this.label = ""
            this.offset = 0L
            this.video = video
            if (video.isShortForm) {
                // The flag is "true" only when the video is strictly wider than tall: 1920x1080
                // gives "true", and equal sides give "false".
                this.putExtra("renderCenterInside", (video.videoWidth > video.videoHeight).toString())
            }
        }
    }

    override fun resetValue() {
        super.resetValue()
        request?.cancel()
    }

    /**
     * 加载直播间基础信息
     */
    fun loadDetail(network: CoupangNetwork, entity: LiveWidgetEntity) {
        val detailNetwork = network.get(
            buildUrl("/modular/v1/endpoints/12517/api/v3/viewer/live-room/base"),
            LivePlayerInteractorImpl.LiveDetailResponse::class.java
        )
        // The feedType parameter is filled from the entity's liveType, not from its feedType.
        detailNetwork.param("liveBatchId", entity.liveRoomBatchId)
        addParamIfNotEmpty(detailNetwork, "source", SpLiveStore.getSource2())
        addParamIfNotEmpty(detailNetwork, "feedType", entity.liveType.toString())
        detailNetwork.param("clipRepeatable", "false")

        val mRequest = detailNetwork.build()
        request?.cancel()
        request = mRequest
        // Loading is posted on every call, replacing any previous source until the new detail
        // arrives.
        postOrSetValue(Result.Loading)

        mRequest.execute(object : ResultHttpCallback<LivePlayerInteractorImpl.LiveDetailResponse, LiveDetail>() {
            override fun handleResult(ret: Result<LiveDetail>) {
                // The entity captured by this call is used for building, and a failure passes
                // through map unchanged.
                postOrSetValue(
                    ret.map { detail ->
                        buildVideoSource(entity, detail)
                    }
                )
            }
        })
    }
}
