/*
 * Fetches a video for a URL and hands the outcome to a callback. It builds an SdpRequest that
 * parses the reply as JsonSdpVideoVO and runs it on the inherited networkHelper. Its success and
 * error callbacks route to the two private handlers, and each path ends in exactly one callback
 * call.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonSdpVideoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVideoItemVO

class SdpVideoInteractorImpl(instanceId: Int): SdpInteractor(instanceId), SdpVideoInteractor {

    override fun requestVideo(url: String, callback: SdpVideoInteractor.Callback) {
        SdpRequest.Builder
            .create()
            .setUrl(url)
            .setResponseType(JsonSdpVideoVO::class.java)
            .setSuccessCallback { o -> handleVideoResponse(callback, o) }
            .setErrorCallback { resCode, resMsg, ret -> handleVideoError(callback, resCode, resMsg, ret) }
            .build()
            .execute(networkHelper)
    }

    private fun handleVideoResponse(callback: SdpVideoInteractor.Callback, o: Any?) {
        (o as? List<SdpVideoItemVO?>)?.firstOrNull()?.let {
            callback.onVideoReady(it)
        } ?: callback.onError("RET9999", "response format illegal")
    }

    private fun handleVideoError(callback: SdpVideoInteractor.Callback, resCode: String, resMsg: String, ret: SdpNetworkHelper.NetworkErrorType?) {
        // The network error type is dropped, so the callback only ever sees the code and the
        // message.
        callback.onError(resCode, resMsg)
    }
}
