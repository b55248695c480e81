/*
 * Builds the product-list URL from the caller's params and loads hybrid landing products through
 * the repository, wrapping each result as a success response. The logger is given the category
 * type and campaign id before the request, and its latency tracker's interceptors go with the
 * network call.
 */
package com.telvilia.mobile.domain.plp.hybrid.usecase

import com.telvilia.mobile.common.util.ImagePrefetcherFactory
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository
import io.reactivex.rxjava3.core.Single

class HybridLandingUseCaseImpl(
    private val repository: ProductRepository,
    private val logger: ProductListLogger,
    private val productListUrlProvider: IProductListUrlProvider,
    private val imagePrefetcherFactory: ImagePrefetcherFactory
) : HybridLandingUseCase {

    override fun invoke(params: ProductListUrlProvider.Param, categoryType: String?, campaignId: String?): Single<HybridLandingResponse> {
        logger.setParamsTTILogger(categoryType, campaignId)

        val url = productListUrlProvider.provide(params)
        val logInterceptors = logger.latencyTracker.logInterceptorList

        // Only success is mapped here, so a repository error reaches the subscriber as the
        // Single's error.
        return repository.loadHybridProducts(url, logInterceptors)
            .flatMap<HybridLandingResponse> { Single.just(HybridLandingResponse.Success(it)) }
    }
}
