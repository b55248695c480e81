/*
 * Runs search network requests and returns the parsed deal list or action. getResult sends a
 * generic request with interceptors the caller supplies. getSearchResult builds the search results
 * request itself, adding latency, abnormal-API, availability and image-prefetch interceptors and,
 * for the first page, TTI logging. Both Single paths end in ApiDataHandler for DealListVO. The
 * action flow turns a non-success code or a missing action into an ApiError.
 */
package com.telvilia.mobile.domain.search.data.datasource.search

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.malfunction.AvailabilityValidationInterceptor
import com.telvilia.mobile.common.malfunction.AvailabilityValidator
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.common.tti.CollectUpstreamTtiInfo
import com.telvilia.mobile.common.util.ImagePrefetcherFactory
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiDataHandler
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiError
import com.telvilia.mobile.domain.search.dto.JsonActionResponseVO
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyAddImageLoadTrackerInteractor
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyTrackerInteractor
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.network.core.buildFlow
import com.telvilia.mobile.network.core.interceptor.Interceptor
import com.telvilia.mobile.network.core.parser.ResponseParser
import dagger.Lazy
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchDataSourceImpl(
    private val network: CoupangNetwork,
    private val latencyInteractor: SearchLatencyTrackerInteractor,
    private val latencyAddImageLoadTrackerInteractor: SearchLatencyAddImageLoadTrackerInteractor,
    private val abnormalApiValidatorProvider: EcommerceAbnormalApiValidatorProvider,
    private val availabilityValidator: AvailabilityValidator,
    private val imagePrefetcherFactory: ImagePrefetcherFactory,
    private val lazyJsonDealListResponseParser: Lazy<ResponseParser<JsonDealList>>
) : SearchDataSource {

    /**
     * Only the code "RET0000" counts as success, and any other code throws ServiceError with that
     * code and message. A success with no rdata or no action throws DataNotAvailable, so this
     * never actually returns null despite its nullable type.
     */
    private fun JsonActionResponseVO.getActionOrThrow(): ActionVO<*>? {
        if (getrCode() != "RET0000") {
            throw ApiError.ServiceError(getrCode(), getrMessage())
        }
        return rdata?.action ?: throw ApiError.DataNotAvailable
    }

    /**
     * Exceptions from getActionOrThrow surface as errors in the collected flow.
     */
    override fun getAsyncEntityDetailFlow(query: String): Flow<ActionVO<*>?> =
        network.get(query, JsonActionResponseVO::class.java)
            .excludeAuthCheck(true)
            .buildFlow()
            .map { it.getActionOrThrow() }

    override fun getResult(
        url: String,
        interceptors: List<Interceptor>,
        body: Any?,
        timeout: Int?,
        maxRetries: Int?
    ): Single<DealListVO> = when {
        // A null body selects GET, and any non-null body switches to POST with that body attached.
        body == null -> network.get(url, JsonDealList::class.java)
        else -> network.post(url, JsonDealList::class.java).setBody(body)
    }.apply {
        // Null limits leave the client's own retry and timeout settings untouched.
        maxRetries?.let { setMaxRetries(it) }
        timeout?.let { setTimeout(it) }
    }.interceptors(interceptors)
        .excludeAuthCheck(true)
        .single()
        .compose(ApiDataHandler(true, DealListVO::class))

    override fun getSearchResult(
        query: String,
        firstPageRequest: Boolean
    ): Single<DealListVO> {
        // The feature flag chooses how latency interceptors are gathered. In the B variant they
        // are combined only for the first page. Otherwise the list returned by latencyInteractor
        // is extended in place with the image-load tracker's interceptors whenever it is
        // non-empty, whatever the page.
        val latencyTrackerInterceptor =
            FeatureControl.runFeature(
                feature = "SPE-9302",
                ifB = {
                    if (firstPageRequest) {
                        latencyInteractor.getLogInterceptorListForResult() + latencyAddImageLoadTrackerInteractor.getLogInterceptorListForResult()
                    } else {
                        emptyList()
                    }
                },
                ifElse = {
                    val logInterceptorListForSRPResult = latencyInteractor.getLogInterceptorListForResult()
                    if (CollectionUtil.isNotEmpty(logInterceptorListForSRPResult)) {
                        logInterceptorListForSRPResult.addAll(latencyAddImageLoadTrackerInteractor.getLogInterceptorListForResult())
                    }
                    logInterceptorListForSRPResult
                })
        // Both validation interceptors are attached on every page and are told whether this is the
        // first page.
        val abnormalApiInterceptor =
            EcommerceAbnormalApiValidationInterceptor(
                "search",
                abnormalApiValidatorProvider,
                firstPageRequest
            )

        val errorCodeInterceptor = AvailabilityValidationInterceptor(
                "search",
                "SearchFragment",
                "srp",
                availabilityValidator,
                firstPageRequest
            )

        // For the first page, view-created TTI markers are logged before the request is built.
        if (firstPageRequest) {
            latencyInteractor.logViewCreatedTTILogger()
            latencyAddImageLoadTrackerInteractor.logViewCreatedTTILogger()
        }

        return network.get(query, JsonDealList::class.java)
            .apply {
                // Only first-page requests get the latency interceptors and the SRP
                // network-exception collector. When the A/B flag is on, they also get the upstream
                // TTI header.
                if (firstPageRequest) {
                    interceptors(latencyTrackerInterceptor)
                    interceptor(CSPNetworkExceptionCollector("SRP"))

                    if (CommonABTestMap.isCollectUpstreamTtiEnabled())
                        headers(CollectUpstreamTtiInfo.getCUpstreamHeader())
                }
                // The parser is set for every page and is fetched from the Lazy provider at this
                // point.
                setParser(lazyJsonDealListResponseParser.get())
            }
            .interceptor(abnormalApiInterceptor)
            .interceptor(errorCodeInterceptor)
            .apply {
                // Image prefetching is added after the two validation interceptors, only for the
                // first page, sharing the image-load latency tracker.
                if (firstPageRequest) {
                    interceptor(
                        imagePrefetcherFactory.createSearchResultPrefetcher(
                            latencyAddImageLoadTrackerInteractor
                        )
                    )
                }
            }
            .excludeAuthCheck(true)
            .observe()
            .firstOrError()
            .compose(ApiDataHandler(true, DealListVO::class))
    }
}
