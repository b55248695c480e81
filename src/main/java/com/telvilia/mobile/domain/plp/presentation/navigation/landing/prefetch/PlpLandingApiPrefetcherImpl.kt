/*
 * Starts the product-list landing request before the target screen opens. setIntent tags the
 * intent with a fresh random id, builds the URL and interceptor chain from the intent's extras,
 * and starts a cached call. It then files the call and its latency tracker under that id. The
 * screen later redeems them by id through getApiCall and getLatencyTracker. Both maps keep only
 * the three newest ids, so an id older than three prefetches yields null.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing.prefetch

import android.content.Context
import android.content.Intent
import android.util.Log
import com.telvilia.mobile.common.data.repository.UserPreferenceRepository
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.malfunction.AvailabilityValidationInterceptor
import com.telvilia.mobile.common.malfunction.AvailabilityValidator
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.tti.CollectUpstreamTtiInfo
import com.telvilia.mobile.common.tti.DelayInterceptor
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.ImagePrefetcherFactory
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag
import com.telvilia.mobile.domain.plp.common.dto.ProductListPagingStrategy
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository
import com.telvilia.mobile.domain.plp.domain.contract.GetRetainedFilterParamUseCase
import com.telvilia.mobile.domain.plp.monitoring.tti.ProductListAnalyzer
import com.telvilia.mobile.domain.plp.monitoring.tti.ProductListLatencyInteractor
import com.telvilia.mobile.foundation.util.L
import io.reactivex.rxjava3.core.Single
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID

class PlpLandingApiPrefetcherImpl(
    private val ttiLoggerProvider: TTILoggerProvider,
    private val getRetainedFilterParamUseCase: GetRetainedFilterParamUseCase,
    private val cartDataStore: CartDataStore,
    private val imagePrefetcherFactory: ImagePrefetcherFactory,
    private val repository: ProductRepository,
    private val urlParamsBuilderProvider: UrlParamsBuilderProvider,
    private val referrerStore: ReferrerStore,
    private val sharedPref: CoupangSharedPref,
    private val userPreferenceRepository: UserPreferenceRepository,
    private val memberManager: MemberManager,
    private val apiValidatorProvider: EcommerceAbnormalApiValidatorProvider,
    private val availabilityValidator: AvailabilityValidator
) : PlpLandingApiPrefetcher {

    companion object {
        private const val MAX_PREFETCH_SIZE = 3
    }

    /**
     * Wrapped with synchronizedMap, so each single put, get or remove runs under the map's lock.
     */
    private val apiCallMap: MutableMap<String, Single<DealListVO>> =
        Collections.synchronizedMap(PrefetcherMap(MAX_PREFETCH_SIZE, 0.75f, false))
    private val latencyTrackerMap: MutableMap<String, LatencyTrackerInteractor> =
        Collections.synchronizedMap(PrefetcherMap(MAX_PREFETCH_SIZE, 0.75f, false))

    // Keeps only the most recent prefetches
    class PrefetcherMap<T>(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean) :
        LinkedHashMap<String, T>(initialCapacity, loadFactor, accessOrder) {
        // With accessOrder false the map keeps insertion order, so reads do not refresh an entry.
        // On a fourth put the size is 4, which is greater than 3, so the first-inserted id is
        // dropped.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, T>?) = size > MAX_PREFETCH_SIZE
    }

    /**
     * Because the entry is removed on lookup, the call can be taken only once, and a second lookup
     * with the same id returns null.
     */
    override fun getApiCall(uuid: String): Single<DealListVO>? = apiCallMap.remove(uuid)

    /**
     * Unlike getApiCall, this reads without removing, so the tracker stays until three newer
     * prefetches evict it.
     */
    override fun getLatencyTracker(uuid: String): LatencyTrackerInteractor? = latencyTrackerMap[uuid]

    /**
     * Without a context, no id is added and nothing is prefetched, so the agent later finds no id.
     */
    override fun setIntent(context: Context?, intent: Intent): Intent {
        if (context == null) {
            return intent
        }

        // A new random id for each call keys both maps. The agent's bind reads back the same extra
        // key.
        val prefetchUuid = UUID.randomUUID().toString()
        intent.putExtra("LANDING_API_PREFETCH_UUID_KEY", prefetchUuid)
        val categoryVO = intent.getSerializableExtra("category") as? CategoryVO
        // The category's own section takes priority over the section_vo extra.
        val sectionVO = categoryVO?.section
            ?: intent.getSerializableExtra("section_vo") as? SectionVO
        val plpType = intent.getSerializableExtra("plp_type") as? PlpType ?: PlpType.CATEGORY
        val filters = intent.getStringExtra("filters")
        val isOrganicLaunch = intent.getBooleanExtra("KEY_IS_ORGANIC_LAUNCH", true)
        // With no category, PROMOTION gives "PROMOTION" and any other type gives null.
        val categoryType = categoryVO?.type ?: if (plpType == PlpType.PROMOTION) "PROMOTION" else null

        val latencyTracker = ProductListLatencyInteractor(ttiLoggerProvider).apply {
            initTTILogger()

            // A PROMOTION section with id 42 gives "/categories?promotionId=42". Otherwise the
            // tracking view code is used. A missing section, tracking view or code gives an empty
            // string.
            val ttiValue = when {
                sectionVO == null -> ""
                plpType == PlpType.PROMOTION -> "/categories?promotionId=${sectionVO.id}"
                sectionVO.tracking?.view != null -> sectionVO.tracking.view.code ?: ""
                else -> ""
            }
            setTTILoggingValue(ttiValue)
            tTILogger.addAnalyzer(ProductListAnalyzer())
            setOrganicLaunch(isOrganicLaunch)
            setParamsTTILogger(tTILoggingValue, categoryType)

            categoryVO?.campaignId?.takeIf { it.isNotEmpty() }?.let { campaignId ->
                setCampaignIdInTTILogger(campaignId)
            }
        }
        // The tracker is stored before the request is built, so it stays in the map even if a
        // later step throws.
        latencyTrackerMap[prefetchUuid] = latencyTracker

        // filter setting
        val categoryId = categoryVO?.id ?: ""
        // With no category, the template is built from an empty id. When the retain flag is on and
        // the template is empty, the retained filter param is fetched with shouldResetFilter =
        // true in its place.
        val filterParam = FilterUtil.buildSearchTemplate(categoryId, filters).let { filterParam ->
            when {
                PlpFeatureFlag.isRetainRocketJikguFilterEnabled() && filterParam!!.isEmpty() ->
                    getRetainedFilterParamUseCase.getRetainedFilterParam(shouldResetFilter = true)
                else -> filterParam!!
            }
        }

        // The request is always for page 0 with the separate-response paging strategy. categoryId
        // is left null and the category is passed as category.
        val params = ProductListUrlProvider.Param(
            sectionVO = sectionVO,
            q = null,
            sid = cartDataStore.sid,
            categoryId = null,
            filters = filterParam,
            page = 0,
            category = categoryVO,
            pagingStrategy = ProductListPagingStrategy.SEPARATE_RESPONSE,
            useLatestPriceInterceptor = false
        )

        val urlProvider =
            ProductListUrlProvider(
                urlParamsBuilderProvider,
                referrerStore = referrerStore,
                sharedPref = sharedPref,
                userPreferenceRepository = userPreferenceRepository,
                memberManager = memberManager
            )
        val ecommerceAbnormalApiInterceptor = EcommerceAbnormalApiValidationInterceptor("plp", apiValidatorProvider, true)
        val availabilityValidationInterceptor =
            AvailabilityValidationInterceptor("plp", "ProductListFragment", "productListPage", availabilityValidator, true)

        // Create API call
        val url = urlProvider.provide(params)
        val ttiDelayTime = PlpFeatureFlag.getTtiDelayTime()
        // A delay interceptor is added only for a positive value. Zero or a negative value adds
        // none.
        val delayInterceptors = if (ttiDelayTime > 0L) listOf(DelayInterceptor(ttiDelayTime)) else emptyList()
        // The two branches differ only in which image prefetcher the factory creates. In both, the
        // tracker's log interceptors come first and any delay interceptor comes last.
        val interceptorList = when (CommonABTestMap.isProductListPrefetcherV2Enabled()) {
            true -> {
                latencyTracker.logInterceptorList +
                    ecommerceAbnormalApiInterceptor +
                    availabilityValidationInterceptor +
                    imagePrefetcherFactory.createProductListPrefetcherV2() +
                    delayInterceptors
            }

            false -> {
                latencyTracker.logInterceptorList +
                    ecommerceAbnormalApiInterceptor +
                    availabilityValidationInterceptor +
                    imagePrefetcherFactory.createProductListPrefetcher() +
                    delayInterceptors
            }
        }
        // cache() runs the request upstream once and replays its result, success or error, to the
        // subscriber that later redeems it through getApiCall. Upstream headers are sent only when
        // their flag is on.
        val apiCall = repository.loadProducts(
            url = url,
            interceptors = interceptorList,
            upstreamHeaders = if (CommonABTestMap.isCollectUpstreamTtiInfoEnabled()) CollectUpstreamTtiInfo.upstreamHeaders else null
        ).cache()
        // This subscription starts the request now. Success is ignored and failure is only logged,
        // and the cached error still reaches a later subscriber.
        apiCall.subscribe({
            // ignore
        }, { t ->
            L.d("PlpPrefetcher", "Prefetch API call failed ${Log.getStackTraceString(t)}")
        })

        // Adding this entry may evict the oldest of the calls already held.
        apiCallMap[prefetchUuid] = apiCall

        // The same intent instance is returned, now carrying the prefetch id.
        return intent
    }
}
