/*
 * Starts the product request for a URL plus extra JSON entities and maps the response through
 * ProductsBuildTriple into the stream's triple. When the reuse flag is on and param holds an
 * apiCall, that call is used as it is. Otherwise productRepository.loadProducts is called with a
 * combined interceptor list and optional upstream TTI headers.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.tti.CollectUpstreamTtiInfo
import com.telvilia.mobile.common.tti.DelayInterceptor
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag
import com.telvilia.mobile.domain.plp.domain.contract.LoadProductListUseCase
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Loads products with interceptors for delay TTI logging and upstream headers.
 */
internal class ProductsLoadWithInterceptors(
    private val param: LoadProductListUseCase.Param,
    private val impl: LoadProductListUseCaseImpl
) : Function<Pair<String, List<Any>>, SingleSource<Triple<CommonViewType, List<CommonListEntity>, DealListVO>>> {
    override fun apply(pair: Pair<String, List<Any>>): SingleSource<Triple<CommonViewType, List<CommonListEntity>, DealListVO>> {
        // jsonEntities is a List<Any> that is concatenated into the same list as the interceptors,
        // so loadProducts receives a mixed list.
        val (url, jsonEntities) = pair
        val interceptors = mutableListOf<okhttp3.Interceptor>()

        // Add delay interceptor for tti log
        val ttiDelayTime = PlpFeatureFlag.getTtiDelayTime()
        // A delay of zero or less adds no DelayInterceptor.
        if (ttiDelayTime > 0L) {
            interceptors.add(DelayInterceptor(ttiDelayTime))
        }

        // Add upstream headers if enabled
        val upstreamHeaders = if (CommonABTestMap.isUpstreamTtiCollectionEnabled()) CollectUpstreamTtiInfo.getUpstreamHeaders() else null

        // Reusing param.apiCall bypasses every interceptor and header built above. Otherwise the
        // list order is latency interceptors, JSON entities, the two validators, the image
        // prefetcher, then the delay interceptor. An Initialize request with TTI logging on leaves
        // out the prefetcher.
        return (
            if (CommonABTestMap.isApiCallReuseEnabled() && param.apiCall != null)
                param.apiCall
            else
                impl.productRepository.loadProducts(
                    url,
                    if (CommonABTestMap.isTtiLoggingEnabled() && param.requestType is LoadProductListUseCase.RequestType.Initialize)
                        impl.logger.getLatencyInterceptors() + jsonEntities + impl.apiValidator + impl.availabilityValidator + interceptors
                    else
                        impl.logger.getLatencyInterceptors() + jsonEntities + impl.apiValidator + impl.availabilityValidator + impl.imagePrefetcherFactory.createProductListPrefetcher() + interceptors,
                    upstreamHeaders
                )
            ).map(ProductsBuildTriple(impl, param))
    }
}
