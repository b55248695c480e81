/*
 * Implements both fetches the same way: a POST with common headers and params as the body, parsed
 * into a private JsonResponse subclass, then unwrapped to its rdata.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.common.interactor.ApiErrorException
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationChartVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationVO
import com.telvilia.mobile.network.Network
import io.reactivex.Single

class AttributeRecommendationInteractorImpl : AttributeRecommendationInteractor {
    override fun fetchChart(requestUri: String, params: Map<String, Any>?): Single<AttributeRecommendationChartVO> {
        return Network.post(requestUri, JsonAttributeRecommendationChartVO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .payloadEntity(params)
                .buildObservable()
                .map { vo -> vo.takeIf { vo.isSuccess }?.getRdata() ?: throw ApiErrorException(vo.getrMessage()) }
                .singleOrError()
    }

    override fun fetchAttributes(requestUri: String, params: Map<String, Any>?): Single<AttributeRecommendationVO> {
        return Network.post(requestUri, JsonAttributeRecommendationVO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .payloadEntity(params)
                .buildObservable()
                .map { vo -> vo.takeIf { vo.isSuccess }?.getRdata() ?: throw ApiErrorException(vo.getrMessage()) }
                .singleOrError()
    }

    /**
     * Holds the payload in rData and exposes it through getRdata typed as
     * AttributeRecommendationVO.
     */
    private class JsonAttributeRecommendationVO: JsonResponse() {
        private var rData: AttributeRecommendationVO? = null
        override fun getRdata(): AttributeRecommendationVO? = rData
    }

    /**
     * Same wrapper, for the chart payload.
     */
    private class JsonAttributeRecommendationChartVO: JsonResponse() {
        private var rData: AttributeRecommendationChartVO? = null
        override fun getRdata(): AttributeRecommendationChartVO? = rData
    }
}
