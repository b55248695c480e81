/*
 * Contract for posting params to a given URI and emitting either the attribute recommendation or
 * its chart as a single value or an error.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationChartVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationVO
import io.reactivex.Single

interface AttributeRecommendationInteractor {
    fun fetchAttributes(requestUri: String, params: Map<String, Any>?): Single<AttributeRecommendationVO>
    fun fetchChart(requestUri: String, params: Map<String, Any>?): Single<AttributeRecommendationChartVO>
}
