/*
 * Sets up the product-list landing screen. It configures logging and TTI monitoring, then either
 * builds and starts the landing request itself or adopts a request and latency tracker from a
 * prefetch agent. Both paths store the request in landingRequest, which callers read for the
 * DealListVO result. applyPrefetchAgent can replace the tracker that initializeLogging marked as
 * organic or not, so the call order decides which tracker carries that flag.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels

import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag
import com.telvilia.mobile.domain.plp.common.dto.ProductListPagingStrategy
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider.Param
import com.telvilia.mobile.domain.plp.domain.contract.GetRetainedFilterParamUseCase
import com.telvilia.mobile.domain.plp.domain.impl.PrelandingUseCase
import com.telvilia.mobile.domain.plp.monitoring.tti.ProductListAnalyzer
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.prefetch.PlpLandingApiPrefetchAgent
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

import io.reactivex.rxjava3.core.Single

class ProductListActivityViewModel(
    private val cartDataStore: CartDataStore,
    private val getRetainedFilterParamUseCase: GetRetainedFilterParamUseCase,
    private val prelandingUseCase: PrelandingUseCase,
    private val logger: ProductListLogger
) : AutoDisposeViewModel() {

    /**
     * Null until requestLanding or applyPrefetchAgent runs; whichever of them runs last decides
     * the stored request.
     */
    var landingRequest: Single<DealListVO>? = null
        private set

    /**
     * Sets up the logging and TTI analysis.
     */
    fun initializeLogging(
        categoryVO: CategoryVO?,
        sectionVO: SectionVO?,
        plpType: PlpType,
        isOrganicLaunch: Boolean
    ) {
        // Step 1: Initialize the monitoring components
        logger.initialize(
            categoryVO,
            sectionVO,
            plpType,
            false
        )

        // Step 2: Set the analyzer for PLP TTI
        logger.getTtiLogger().setAnalyzer(ProductListAnalyzer())

        // Step 3: Tell the tracker whether this was an organic launch
        logger.getLatencyTracker().setOrganicLaunch(isOrganicLaunch)
    }
    /**
     * Builds the search template from the category id, using an empty id when there is no
     * category, and turns the prelanding result into a Single.
     */
    fun requestLanding(
        categoryVO: CategoryVO?,
        sectionVO: SectionVO?,
        plpType: PlpType,
        searchParamTemplate: String?
    ) {
        var mutableSearchParamTemplate: String =
            FilterUtil.buildSearchTemplate(categoryVO?.id ?: "", searchParamTemplate)

        // A retained filter param replaces the template only when the flag is on and the built
        // template is empty.
        if (PlpFeatureFlag.isRetainRocketJikguFilterEnabled()) {
            if (mutableSearchParamTemplate.isEmpty()) {
                mutableSearchParamTemplate = getRetainedFilterParamUseCase.execute(isLanding = true)
            }
        }
        val param = Param(
            sectionVO,
            null,
            cartDataStore.getSid(),
            null,
            mutableSearchParamTemplate,
            0,
            categoryVO,
            pagingStrategy = ProductListPagingStrategy.SEPARATE_RESPONSE
        )

        // Type falls back to "PROMOTION" only when the category has no type and plpType is
        // PROMOTION; for example, a null category with PROMOTION gives "PROMOTION", and any other
        // type gives null. The campaign id falls back to an empty string.
        landingRequest = prelandingUseCase.invoke(
            param,
            categoryVO?.type ?: if (plpType == PlpType.PROMOTION) "PROMOTION" else null,
            categoryVO?.campaignId ?: ""
        ).toSingle()

        // Subscribing starts the request; results are read through landingRequest
        landingRequest?.subscribe(
            { },
            { }
        )
    }

    /**
     * Takes over the latency tracker and the API call from the prefetch agent.
     */
    fun applyPrefetchAgent(agent: PlpLandingApiPrefetchAgent) {
        // The logger keeps its current tracker when the agent has none.
        agent.latencyTracker?.let { tracker -> logger.setLatencyTracker(tracker) }

        // Stored as is, even when null, and not subscribed here, unlike the request built in
        // requestLanding.
        landingRequest = agent.apiCall
    }
}
