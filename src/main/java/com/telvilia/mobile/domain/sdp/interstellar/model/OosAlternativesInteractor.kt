/*
 * Fetches out-of-stock alternative lists through the inherited sdpNetworkHelper and reports
 * results to caller-supplied lambdas. Each started request is remembered so that
 * cancelPendingRequests can cancel them together.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.SdpRequest
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonOosAlternativeListVo
import com.telvilia.mobile.domain.sdp.common.model.dto.OosAlternativeListVO

/**
 * 설명 : 품절 대체 상품 추천 리스트를 Api로 요청하는 역할
 */
class OosAlternativesInteractor(instanceId: Int) : SdpInteractor(instanceId) {

    private val pendingRequests = mutableListOf<SdpRequest>()

    /**
     * Cancels each remembered request on the helper, then empties the list, so a repeat call does
     * nothing.
     */
    fun cancelPendingRequests() {
        pendingRequests.forEach {
            sdpNetworkHelper.cancel(it)
        }
        pendingRequests.clear()
    }

    fun fetchAlternatives(url: String?, successCallback: (OosAlternativeListVO) -> Unit, errorCallback: () -> Unit) {
        // A null or empty URL returns without starting a request or calling either callback.
        if (url.isNullOrEmpty()) {
            return
        }

        val request = SdpRequest.Builder.builder()
            .setUrl(url)
            .setResponseClass(JsonOosAlternativeListVo::class.java)
            .setCallback { response ->
                if (response is OosAlternativeListVO) {
                    // Any response of another type triggers neither callback.
                    successCallback(response)
                }
            }
            .setErrorCallback { _, _, _ ->
                errorCallback()
            }
            .build()
            .execute(sdpNetworkHelper)

        pendingRequests.add(request)
    }
}
