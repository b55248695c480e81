/*
 * Starts the product list request for a prelanding screen. It sets the TTI logger ids, builds the
 * URL from the given params, and loads it through ProductRepository with a chain of interceptors.
 * That chain holds the latency tracker's log interceptors, the API and availability validators, an
 * image prefetcher chosen by an A/B flag, and an optional delay interceptor.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.malfunction.AvailabilityValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.tti.CollectUpstreamTtiInfo
import com.telvilia.mobile.common.tti.DelayInterceptor
import com.telvilia.mobile.common.util.ImagePrefetcherFactory
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository

import io.reactivex.rxjava3.core.Single

class PrelandingUseCaseImpl(
    private val repository: ProductRepository,
    private val logger: ProductListLogger,
    private val productListUrlProvider: IProductListUrlProvider,
    private val plpApiValidator: EcommerceAbnormalApiValidationInterceptor,
    private val plpAvailabilityValidatorInterceptor: AvailabilityValidationInterceptor,
    private val imagePrefetcherFactory: ImagePrefetcherFactory,
) : PrelandingUseCase {

    override fun invoke(params: ProductListUrlProvider.Param, cacheId: String?, categoryId: String?) : Single<*> {
        // The logger ids are set before the request is built so that timing logs for this load
        // carry them.
        logger.setParamsTTILogger(cacheId, categoryId)
        val url = productListUrlProvider.provide(params)
        val ttiInterval = PlpFeatureFlag.getTtiDelayTime()
        // A delay of zero or less adds no DelayInterceptor; a positive value adds one with that
        // interval.
        val delayInterceptor = if (ttiInterval > 0) listOf(DelayInterceptor(ttiInterval)) else emptyList()
        // Both branches keep the same interceptor order and differ only in which prefetcher the
        // factory creates.
        val logInterceptors = if (CommonABTestMap.isProductListPrefetcherV2Enabled()) {
            logger.latencyTracker.logInterceptorList + plpApiValidator + plpAvailabilityValidatorInterceptor +
                    imagePrefetcherFactory.createProductListPrefetcherV2() + delayInterceptor
        } else {
            logger.latencyTracker.logInterceptorList + plpApiValidator + plpAvailabilityValidatorInterceptor +
                imagePrefetcherFactory.createProductListPrefetcher() + delayInterceptor
        }
        // The headers argument is null unless upstream TTI collection is enabled.
        return repository.loadProducts(url,
            logInterceptors,
            if (CommonABTestMap.isCollectUpstreamTtiEnabled()) CollectUpstreamTtiInfo.getUpstreamHeaders() else null)
    }
}
