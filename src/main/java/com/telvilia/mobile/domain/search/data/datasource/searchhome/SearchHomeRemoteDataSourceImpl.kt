/*
 * Fetches the search home data for a request. The builder turns the request into a URL, and the
 * network call parses the body as JsonSearchHomeVO. Two interceptors wrap the call, and
 * ApiDataHandler turns the response into a SearchHomeVO or an ApiError. Because checkJsonSuccess
 * is true here, a response that reports failure becomes a ServiceError even when data came back.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiDataHandler
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.SearchHomeRequest
import com.telvilia.mobile.domain.search.data.datasource.searchhome.querybuilder.SearchHomeRequestQueryUrlBuilder
import com.telvilia.mobile.domain.search.dto.JsonSearchHomeVO
import com.telvilia.mobile.domain.search.dto.SearchHomeVO
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchHomeWidgetParsingInterceptor

import io.reactivex.rxjava3.core.Single

class SearchHomeRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val timeInterceptor: TimeInterceptor,
    private val modularWidgetParsingInterceptor: SearchHomeWidgetParsingInterceptor,
    private val requestQueryUrlBuilder: SearchHomeRequestQueryUrlBuilder,
) : SearchHomeRemoteDataSource {

    /**
     * The timing interceptor and then the widget-parsing interceptor are composed onto the request
     * before execute().
     */
    override fun getSearchHome(request: SearchHomeRequest): Single<SearchHomeVO> {
        return network.get(
            url = requestQueryUrlBuilder.build(request),
            type = JsonSearchHomeVO::class.java
        )
            .compose(timeInterceptor)
            .compose(modularWidgetParsingInterceptor)
            .setRequestFlag(true)
            .execute()
            .L0()
            .compose(ApiDataHandler<SearchHomeVO>(checkJsonSuccess = true, type = SearchHomeVO::class))
    }
}
