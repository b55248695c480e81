/*
 * Fetches a product top banner from a URL and hands the result to a caller-supplied callback.
 * requestBanner builds an exclusive SdpRequest with JsonTopBanner as the response type and runs it
 * through this instance's SdpNetworkHelper. A successful response is routed through
 * notifyCallback.
 */
package com.telvilia.mobile.domain.sdp.common.widget.topbanner

import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonTopBanner
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO

class TopBannerInteractor {
    interface TopBannerCallback {
        fun onBannerLoaded(response: SdpProductBannerVO?)
    }

    private val networkHelper = SdpNetworkHelper()

    /**
     * A response that is not an SdpProductBannerVO reaches the callback as null. A null callback
     * drops the result.
     */
    private fun notifyCallback(callback: TopBannerCallback?, response: Any?) {
        callback?.onBannerLoaded((response as? SdpProductBannerVO))
    }

    fun requestBanner(url: String, callback: TopBannerCallback?) {
        SdpRequest.Builder
            .create()
            .setUrl(url)
            .setExclusive(true)
            .setResponseType(JsonTopBanner::class.java)
            .setSuccessCallback { response -> notifyCallback(callback, response) }
            .build()
            .execute(networkHelper)
    }

    companion object {
        const val TAG = "TopBannerInteractor"
    }
}
