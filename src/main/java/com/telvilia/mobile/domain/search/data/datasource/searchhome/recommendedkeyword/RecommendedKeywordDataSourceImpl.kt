/*
 * Fetches recommended keywords for one keyword through a cached, timed network GET and turns the
 * response into a single RecommendedKeywordVO or an error. checkResponse runs on each emitted
 * response inside the Rx chain, so the exceptions it throws reach the returned Single as onError.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.recommendedkeyword

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiError
import com.telvilia.mobile.domain.search.dto.JsonRecommendedKeywordVO
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordVO
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.tti.TtiLogger

import io.reactivex.rxjava3.core.Single

class RecommendedKeywordDataSourceImpl : RecommendedKeywordDataSource {

    /**
     * Both lateinit fields must be assigned before getRecommendedKeyword is called, because
     * reading an unset lateinit field throws UninitializedPropertyAccessException.
     */
    private lateinit var coupangNetwork: CoupangNetwork

    private lateinit var ttiLogger: TtiLogger

    override fun getRecommendedKeyword(keyword: String, componentId: String?): Single<RecommendedKeywordVO> {
        // componentId is sent only when it is non-null and non-empty, and singleOrError fails the
        // Single if the observable emits no item or more than one.
        return coupangNetwork
            .get("/modular/v1/endpoints/26/recommended-keywords/list", JsonRecommendedKeywordVO::class.java)
            .interceptor(TimeInterceptor.createNamed(ttiLogger, "recommendedKeyword"))
            .setCached(true)
            .addQueryParameter("recentKeywords", keyword)
            .hasParam("componentId", componentId)
            .observe()
            .map(this::checkResponse)
            .singleOrError()
    }

    private fun checkResponse(vo: JsonRecommendedKeywordVO): RecommendedKeywordVO {
        // Any rCode other than RET0000 becomes a ServiceError that carries that code.
        if (vo.getrCode() != REQUEST_SUCCESS) {
            throw ApiError.ServiceError(vo.getrCode(), "Request Failed: ${vo.getrCode()}")
        }
        // Even with a success code, an rData that is null or not a RecommendedKeywordVO raises a
        // ServiceError.
        return vo.getRdata() as? RecommendedKeywordVO ?: throw ApiError.ServiceError(vo.getrCode(), "Unexpected response ")
    }

    companion object {
        private const val REQUEST_SUCCESS = "RET0000"
    }
}

// value 가 있을 때만 query parameter 추가
private fun Network.hasParam(key: String, value: String?): Network =
    if (value.isNullOrEmpty()) this else addQueryParameter(key, value)
