/*
 * Supplies the playback URL for an on-demand video. A context that already has a URL is returned
 * at once. Otherwise the live detail for its source id is fetched, and its playUrl is copied into
 * the same context before the callback fires. A missing id or a failed request resolves to null.
 */
package com.telvilia.mobile.domain.livestream.player.resolver

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.NudgeDTO
import com.telvilia.mobile.domain.livestream.player.processor.interactor.LiveDetailContract
import com.telvilia.mobile.domain.livestream.player.processor.interactor.LiveDetailIneractor
import com.telvilia.mobile.domain.livestream.playersdk.mediaresource.IMediaResourceResolver

class VodMediaResourceResolver(private val network: CoupangNetwork) : IMediaResourceResolver<MediaSourceContext> {

    companion object {
        const val tag = "VodMediaResourceResolver"
    }

    override fun resolve(
        mediaSourceContext: MediaSourceContext,
        callback: IMediaResourceResolver.Callback
    ) {
        // 已有播放地址，直接播放
        if (mediaSourceContext.hasUrl()) {
            callback.mediaResourceResolved(mediaSourceContext)
            return
        }

        val batchId = mediaSourceContext.sourceId

        // title holds the numeric video type and is sent to the detail request as a string, so 2
        // becomes "2".
        val videoType = mediaSourceContext.title
        if (batchId == null) {
            callback.mediaResourceResolved(null)
            return
        }

        // 点播，先获取url
        LiveDetailIneractor(network).getLiveDetail(batchId, videoType.toString(), false, object : LiveDetailContract.Callback {
            override fun onGetLiveDetailSuccess(response: LiveDetail) {
                response.run {
                    // playUrl is copied as it is, so a detail without a URL still resolves with
                    // this context, and its hasUrl then returns false.
                    mediaSourceContext.url = playUrl
                    callback.mediaResourceResolved(mediaSourceContext)
                }
            }

            override fun onGetLiveDetailFailure(reason: Any?) {
                callback.mediaResourceResolved(null)
            }

            override fun onGetLiveDetailDynamicSuccess(response: LiveDetailDynamic, isAVmode: Boolean) {}

            override fun onGetLiveDetailDynamicFailure(reason: Any?, isAVmode: Boolean) {}

            override fun onGetNudgeLives(response: NudgeDTO, currentPageKey: String) {}

            override fun onGetLiveEnd() {}
        })
    }
}
