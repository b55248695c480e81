/*
 * Holds the state of the hybrid product-list screen and loads its products through the hybrid
 * landing use case. Construction fixes the request params once from the launch data, adjusts the
 * member's ad-risk flag and sets up the logger. The screen then calls loadProducts, which posts
 * either the use case's response or a failure wrapper to responseLiveData. The logger must be
 * initialized before loading, because the use case reads its latency tracker and TTI settings.
 */
package com.telvilia.mobile.domain.plp.hybrid.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag
import com.telvilia.mobile.domain.plp.common.dto.ProductListPagingStrategy
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider
import com.telvilia.mobile.domain.plp.domain.contract.GetRetainedFilterParamUseCase
import com.telvilia.mobile.domain.plp.dto.BackKeyEvent
import com.telvilia.mobile.domain.plp.hybrid.usecase.HybridLandingResponse
import com.telvilia.mobile.domain.plp.hybrid.usecase.HybridLandingUseCase
import com.telvilia.mobile.domain.plp.monitoring.tti.ProductListAnalyzer
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.dto.VO

class ProductListHybridActivityViewModel(
    val initializeData: InitializeData,
    private val cartDataStore: CartDataStore,
    private val getRetainedFilterParamUseCase: GetRetainedFilterParamUseCase,
    private val hybridLandingUseCase: HybridLandingUseCase,
    private val logger: ProductListLogger,
    private val memberManager: MemberManager
) : AutoDisposeViewModel() {

    /**
     * Receives exactly one value per loadProducts call: the use case result, or a Fail built from
     * the error.
     */
    val responseLiveData: MutableLiveData<HybridLandingResponse> = MutableLiveData()

    private val urlParam: ProductListUrlProvider.Param

    init {
        // A missing category gives an empty id rather than null, so the search template is always
        // built with a string id.
        val categoryId: String? = initializeData.categoryVO?.id ?: ""
        val filterParam = FilterUtil.buildSearchTemplate(categoryId,
            initializeData.filters).let {
            // When the flag is off, the built template is used as-is even if it is empty.
            if (PlpFeatureFlag.isRetainRocketJikguFilterEnabled()) {
                // fall back to the retained filter when no filter was built
                it.ifEmpty { getRetainedFilterParamUseCase.invoke(isHybrid = true) }
            } else {
                it
            }
        }

        // Built once in init with isLoadMore false, so every loadProducts call sends the same
        // first-page request using the separate-response paging strategy.
        urlParam = ProductListUrlProvider.Param(
            initializeData.sectionVO,
            null,
            cartDataStore.sid,
            null,
            filterParam,
            0,
            initializeData.categoryVO,
            pagingStrategy = ProductListPagingStrategy.SEPARATE_RESPONSE,
            isLoadMore = false
        )

        // Only a non-organic launch calls markFalseAdRisk, and organic launches leave the member
        // unchanged.
        if (!initializeData.isOrganicLaunch) {
            memberManager.markFalseAdRisk()
        }

        // This has to run before loadProducts, since the use case sets TTI params on this logger
        // and uses its latency tracker's interceptors.
        logger.initialize(
            categoryVO = initializeData.categoryVO,
            sectionVO = initializeData.sectionVO,
            plpType = initializeData.plpType,
            needInitObservable = (false)
        )
        logger.ttiLogger.addAnalyzer(ProductListAnalyzer())
        logger.latencyTracker.setOrganicLaunch(initializeData.isOrganicLaunch)
    }

    fun loadProducts() {
        // For example, a PROMOTION plpType with no category gives "PROMOTION", while CATEGORY with
        // no category gives null. A category's own type always wins.
        val categoryType = initializeData.categoryVO?.type
            ?: if (initializeData.plpType == PlpType.PROMOTION) "PROMOTION" else null

        // Never null: it is empty when the category or its campaignId is missing.
        val campaignId = initializeData.categoryVO?.campaignId ?: ""

        // The subscription is bound to this view model's scope, so a pending request is disposed
        // with it and posts nothing afterwards.
        hybridLandingUseCase.invoke(urlParam, categoryType, campaignId)
            .to(AutoDispose.autoDisposable(scopeProvider()))
            .subscribe(
                {
                    responseLiveData.value = it
                },
                {
                    // Errors are turned into a Fail response that carries the stack trace text, so
                    // observers see every outcome through the same LiveData.
                    responseLiveData.setValue(HybridLandingResponse.Fail(Log.getStackTraceString(it)))
                }
            )
    }

    /**
     * Launch inputs read from the activity intent by the factory, and the defaults apply when an
     * extra is absent.
     */
    data class InitializeData(
        val onlineUrl: String,
        val sectionVO: SectionVO? = null,
        val categoryVO: CategoryVO? = null,
        val plpType: PlpType = PlpType.CATEGORY,
        val filters: String? = null,
        val pvId: String,
        val webEventId: IWebEventId,
        val isOrganicLaunch: Boolean = true,
        val backKeyEvent: BackKeyEvent? = null
    ) : VO
}
