/*
 * Builds the recommendation list request URL. It starts from Param.requestUrl and adds the paging
 * key, search query and page number through a SimpleUrlParamsBuilder taken from the injected
 * provider.
 */
package com.telvilia.mobile.domain.plp.util.url

import com.telvilia.mobile.common.network.url.SimpleUrlParamsBuilder
import com.telvilia.mobile.common.network.url.UrlParams
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider

class RecommendationListUrlProvider(private val urlParamsBuilderProvider: UrlParamsBuilderProvider) : IRecommendationListUrlProvider {
    override fun provide(params: UrlParams?): String {
        // The result is an empty string if the provider returns no builder, if the builder's url
        // is null, or if params is not a Param.
        return when(params) {
            is Param -> urlParamsBuilderProvider.newUrlParamsBuilder(SimpleUrlParamsBuilder::class.java)
                    ?.initBaseUrl(params.requestUrl)
                    ?.addParam("nextPageKey", params.nextPageKey)
                    ?.addParam("query", params.searchQuery)
                    ?.addParam("page", params.page?.toString())
                    ?.url ?: ""
            else -> ""
        }
    }

    /**
     * Only requestUrl and nextPageKey must be supplied; searchQuery and page default to null.
     */
    data class Param(
        val requestUrl: String?,
        val nextPageKey: String?,
        val searchQuery: String? = null,
        val page: Long? = null
    ) : UrlParams
}
