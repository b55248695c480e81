/*
 * Serves the similar-item recommendation use case. invoke takes the URL and payload from its
 * Params, formats the URL through CartNetworkHelper and posts the payload, returning the parsed
 * JsonSimilarItemRecommendationsDTO.
 */
package com.telvilia.mobile.domain.cart.data.datasource.sir

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.domain.contract.sir.RequestSimilarItemRecommendationWidgetUseCase
import com.telvilia.mobile.domain.cart.dto.JsonSimilarItemRecommendationsDTO
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper

import io.reactivex.rxjava3.core.Single

class SimilarItemRecommendationWidgetDataSourceImpl(
    private val networkHelper: CartNetworkHelper,
    private val network: CoupangNetwork
) : SimilarItemRecommendationWidgetDataSource {
    /**
     * No CartApiDataHandler is composed here, so the caller receives the DTO exactly as parsed,
     * with no mapping step.
     */
    override fun invoke(params: RequestSimilarItemRecommendationWidgetUseCase.Params): Single<JsonSimilarItemRecommendationsDTO> {
        val url: String = params.url
        val requestParam = params.payload
        val formattedUrl = networkHelper.buildFormattedUrl(network, url)
        return network.post(formattedUrl, JsonSimilarItemRecommendationsDTO::class.java)
            .requestBody(requestParam)
            .buildSingle()
    }
}
