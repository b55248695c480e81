/*
 * Fetches product detail page data and its many secondary widgets through ProductDetailDataSource,
 * returning each result as an Observable. The main product call first builds an interceptor list.
 * It then rewrites the request from WebViewDataSharedPref state and the page status. Finally it
 * reshapes ProductDetailFailException so that action and retryable follow the caller's flags. The
 * landing call prefers an already prefetched Observable, falls back to the main call, and clears
 * the prefetch agent's cache once the stream ends. Most widget getters turn a null or empty url or
 * key into an empty Observable, and a few filter responses into errors or empty streams.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.common.data.sharedpref.WebViewDataSharedPref
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.common.tti.CollectUpstreamTtiInfo
import com.telvilia.mobile.common.tti.DelayInterceptor
import com.telvilia.mobile.domain.cart.common.interstitial.isRecommendationAvailable
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.domain.sdp.data.datasource.ProductDetailDataSource
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailFailException
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailRequest
import com.telvilia.mobile.domain.sdp.data.model.RestockException
import com.telvilia.mobile.domain.sdp.interfaces.featureflag.SdpFeatureFlag
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailLatencyTracker
import com.telvilia.mobile.domain.sdp.monitoring.malfunction.SdpAbnormalApiValidationInterceptor
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetchAgent
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import java.io.IOException

/**
 * The class keeps no mutable state of its own; featureFlagMap only feeds the validation
 * interceptor, and the shared preferences only feed request rewriting.
 */
class ProductDetailRepositoryImpl(
    private val dataSource: ProductDetailDataSource,
    private val featureFlagMap: FeatureFlagMap,
    private val webViewDataSharedPref: WebViewDataSharedPref
) : ProductDetailRepository {

    @Throws(ProductDetailFailException::class)
    override fun getProductDetail(
        request: ProductDetailRequest,
        isActionEnabled: Boolean,
        responseCacheEnabled: Boolean,
        collectTTIInterceptor: Interceptor?,
        positiveDelayInterceptor: DelayInterceptor?,
        negativeTtiInterceptor: Interceptor?,
        sourceStatusProvider: StatusProvider?
    ): Observable<*> {
        // The exception collector and abnormal-API validator are always present, while the three
        // caller-supplied interceptors stay in the list as null entries when not given.
        val interceptors = listOf<Interceptor?>(
            CSPNetworkExceptionCollector("PRODUCT_DETAIL"),
            SdpAbnormalApiValidationInterceptor(featureFlagMap),
            negativeTtiInterceptor,
            collectTTIInterceptor,
            positiveDelayInterceptor,
        )

        // The page status is read once, before the request is sent, and is added to the url as a
        // pageStatus query parameter only when non-empty.
        val modifiedRequest = overrideRequestParameters(
            request = request,
            pageStatus = sourceStatusProvider?.getStatus()
        )

        return dataSource.requestProductDetail(
            request = modifiedRequest,
            interceptors = interceptors,
            responseCacheEnabled = !responseCacheEnabled,
            sourceStatusProvider = sourceStatusProvider
        ).onErrorResumeNext { error: Throwable ->
            if (error is ProductDetailFailException) {
                // Without isActionEnabled the action is dropped. The error is then retryable only
                // when no action remains and the code is not a retry code. For example, code
                // RET4004 with actions off gives action null and retryable false, while code E100
                // with actions off gives retryable true.
                val action = if (isActionEnabled) error.action else null
                Observable.error(
                    error.copy(
                        action = action,
                        retryable = !isRetryErrorCode(error.code) && action == null
                    )
                )
            } else {
                // Errors of any other type pass through unchanged.
                Observable.error(error)
            }
        }
    }

    override fun getLandingProductDetail(
        params: ProductDetailLandingParam,
        latencyTracker: ProductDetailLatencyTracker,
        prefetchAgent: SdpLandingApiPrefetchAgent?,
        sourceStatusProvider: StatusProvider?
    ): Observable<*> {
        // A prefetched apiCallObservable is used as is, and no new request is built for it. Only
        // when the agent or its Observable is null is a fresh request issued. The trailing
        // doFinally clears the agent's cache after completion, error or disposal on either path.
        return (prefetchAgent?.apiCallObservable
            ?: run {
                // A delay of zero or less yields no DelayInterceptor at all.
                val delayTime = SdpFeatureFlag.getNegativeTtiDelayTime()
                // No negative TTI interceptor is passed here, so that slot in the interceptor list
                // is null for landing requests. Server actions are kept only for params using the
                // new API convention.
                getProductDetail(
                    request = ProductDetailRequest(
                        url = params.buildLandingUrl(),
                        params = params.requestEntries,
                        headers = if (CommonABTestMap.isRdsImageFixEnabled) {
                            // Upstream TTI headers are attached only while the RDS image fix flag
                            // is on.
                            CollectUpstreamTtiInfo.getUpstreamHeaders()
                        } else {
                            null
                        }
                    ),
                    isActionEnabled = params.isUseNewApiConvention(),
                    responseCacheEnabled = true,
                    collectTTIInterceptor = latencyTracker.createTTIInterceptor("productDetail"),
                    positiveDelayInterceptor = if (delayTime > 0L) DelayInterceptor(delayTime) else null,
                    sourceStatusProvider = sourceStatusProvider,
                )
            }).doFinally { releasePrefetchAgent(prefetchAgent) }
    }

    @Throws(IOException::class)
    override fun getPreloadImageUrl(request: ProductDetailRequest): Observable<*> {
        return dataSource.requestPreloadImageUrl(
            request = request
        )
    }

    @Throws(IOException::class)
    override fun getWarehouse(url: String?): Observable<*> {
        // A null or empty url gives an Observable that completes without emitting, so no request
        // is made; most getters below follow the same guard.
        return url?.takeIf { it.isNotEmpty() }?.let { dataSource.requestWarehouse(it) } ?: Observable.empty<Any>()
    }

    @Throws(IOException::class)
    override fun getOosAlternatives(url: String?): Observable<*> {
        // The guard passes url itself rather than the lambda parameter, but both hold the same
        // non-empty string at that point.
        return url?.takeIf { it.isNotEmpty() }?.let { dataSource.requestAlternatives(url) } ?: Observable.empty<Any>()
    }

    override fun getBundleDiscount(url: String?): Observable<*> {
        return url?.takeIf { it.isNotEmpty() }?.let { dataSource.requestBundleDiscountWidget(url) } ?: Observable.empty<Any>()
    }

    @Throws(IOException::class)
    override fun getRecentlyViewedProductBanner(widgetKey: String?): Observable<*> {
        return widgetKey?.takeIf { it.isNotEmpty() }?.let { dataSource.requestRecentlyViewedProductBanner(widgetKey) } ?: Observable.empty<Any>()
    }

    override fun requestIntegratedMessageBox(widgetKey: String?, payload: Map<*, *>?): Observable<*> {
        return widgetKey?.takeIf { it.isNotEmpty() }?.let { dataSource.requestIntegratedMessageBox(widgetKey, payload) } ?: Observable.empty<Any>()
    }

    /**
     * Unlike the guarded getters, this sends the request whatever the url's content.
     */
    override fun getPopup(url: String, payload: Any?): Observable<*> {
        return dataSource.requestPopup(url, payload)
    }

    @Throws(IOException::class)
    override fun getDcoWidget(widgetKey: String?): Observable<*> {
        // widgetKey may be null and is handed to the data source without a check.
        return dataSource.requestDcoWidget(widgetKey)
    }

    @Throws(IOException::class)
    override fun getNudgeBars(url: String): Observable<*> {
        // A response is usable when it has at least one nudge bar or a logging object. One with
        // neither becomes an IOException, so subscribers see an error rather than an empty result.
        return dataSource.requestNudgeBars(url).flatMap { response ->
            if (!response.nudgeBarList.isNullOrEmpty() || response.logging != null) {
                Observable.just(response)
            } else {
                Observable.error(IOException())
            }
        }
    }

    @Throws(IOException::class)
    override fun getFbiWidget(url: String?): Observable<*> {
        return url?.takeIf { it.isNotEmpty() }?.let { dataSource.requestFbiWidget(it) } ?: Observable.empty<Any>()
    }

    override fun getTradeInOptionWidget(url: String?, payload: Map<*, *>?): Observable<*> {
        return url?.takeIf { it.isNotEmpty() }?.let { dataSource.requestTradeInOptionWidget(url, payload) } ?: Observable.empty<Any>()
    }

    @Throws(IOException::class)
    override fun getSwitchRocketMarketWidget(url: String?): Observable<*> {
        return url?.takeIf { it.isNotEmpty() }?.let { dataSource.requestSwitchRocketMarketWidget(url) } ?: Observable.empty<Any>()
    }

    override fun getSwitchRocketMarketWithPddWidget(url: String?): Observable<*> {
        return url?.takeIf { it.isNotEmpty() }?.let { dataSource.requestSwitchRocketMarketWithPdd(url) } ?: Observable.empty<Any>()
    }

    @Throws(IOException::class)
    override fun getSimilarItemsWidget(url: String?, payload: Any?): Observable<*> {
        return url?.takeIf { it.isNotEmpty() }?.let { dataSource.requestSimilarItemsWidget(url, payload) } ?: Observable.empty<Any>()
    }

    @Throws(GetCartInterstitialUseCase.InterstitialException::class)
    override fun getCartInterstitial(url: String?, requestBody: Any?): Observable<*> {
        // Both a non-empty url and a body are required; missing either completes empty rather than
        // failing.
        return if (url.isNullOrEmpty() || requestBody == null) {
            Observable.empty<Any>()
        } else {
            dataSource.requestCartInterstitial(url, requestBody)
                .flatMap {
                    // A response without an available recommendation becomes an
                    // InterstitialException with useGenieStore false, which lets callers tell it
                    // apart from transport errors.
                    if (it.isRecommendationAvailable()) {
                        return@flatMap Observable.just(it)
                    }
                    Observable.error(GetCartInterstitialUseCase.InterstitialException(useGenieStore = false))
                }
        }
    }

    @Throws(IOException::class)
    override fun getAdvertisement(productId: String, itemId: String, vendorItemId: String, sourceType: String): Observable<*> {
        // trackingCode becomes "0" when productId is "0" or itemId is blank, and otherwise uses
        // itemId. All three ids then pass through resolveIdByFeatureFlag, while responseType is
        // fixed to FLATTENED.
        return dataSource.requestAdvertisement(
                productId = resolveIdByFeatureFlag(productId),
                trackingCode = resolveIdByFeatureFlag(itemId.takeIf { productId != "0" && it.isNotBlank() } ?: "0"),
                requestBody = mapOf(
                    "vendorItemId" to resolveIdByFeatureFlag(vendorItemId),
                    "responseType" to "FLATTENED",
                    "sourceType" to sourceType
                )
        )
    }

    @Throws(RestockException::class)
    override fun confirmRestock(url: String, httpMethod: HttpMethod): Observable<*> {
        // Only the exception collector is attached here. Unlike getProductDetail, there is no
        // validation or TTI interceptor and no error reshaping.
        return dataSource.requestRestock(
            url = url,
            method = httpMethod,
            inspectors = listOf(CSPNetworkExceptionCollector("PRODUCT_DETAIL")),
        )
    }

    @Throws(IOException::class)
    override fun getSduiAsyncWidget(monitoringPath: String?, requestBody: Any?): Observable<*> {
        return monitoringPath?.takeIf { it.isNotEmpty() }?.let { dataSource.requestSduiAsyncWidget(monitoringPath, requestBody) } ?: Observable.empty<Any>()
    }

    override fun getFbtAdInfo(productId: String?, requestBody: Map<*, *>?): Observable<*> {
        return productId?.takeIf { it.isNotEmpty() }?.let { dataSource.requestFbtAdInfo(productId, requestBody) } ?: Observable.empty<Any>()
    }

    override fun getLoyaltyStatus(url: String): Observable<*> {
        return dataSource.requestLoyaltyStatus(url)
    }

    @Throws(IOException::class)
    override fun getRdsCarouselWidget(url: String?, payload: Any?): Observable<*> {
        // Only the first module's entity is kept, and only when it is an RdsCarouselWidgetEntity.
        // Missing modules or any other entity type complete empty instead of failing.
        return url?.takeIf { it.isNotEmpty() }?.let {dataSource.requestRdsCarouselWidget(it, payload).flatMap { result ->
            val carouselEntityWidget = (result.modules?.getOrNull(0)?.entity as? RdsCarouselWidgetEntity)
            if (carouselEntityWidget != null) {
                Observable.just(carouselEntityWidget)
            } else {
                Observable.empty<Any>()
            }
        } } ?: Observable.empty<Any>()
    }

    @Throws(IOException::class)
    override fun getOosAlternativesCarousel(url: String?, payload: Any?): Observable<*> {
        // Applies the same first-module extraction as getRdsCarouselWidget to the alternatives
        // carousel response.
        return url?.takeIf { it.isNotEmpty() }?.let {dataSource.requestAlternativesCarousel(it, payload).flatMap { result ->
            val carouselEntityWidget = (result.modules?.getOrNull(0)?.entity as? RdsCarouselWidgetEntity)
            if (carouselEntityWidget != null) {
                Observable.just(carouselEntityWidget)
            } else {
                Observable.empty<Any>()
            }
        } } ?: Observable.empty<Any>()
    }

    override fun submitProductSummaryFeedback(url: String, feedbackData: Any): Completable {
        return dataSource.submitProductSummaryFeedback(url, feedbackData)
    }

    override fun getProductSummary(url: String?, payload: Any?): Observable<*> {
        return url?.takeIf { it.isNotEmpty() }?.let { dataSource.requestProductSummary(it, payload) } ?: Observable.empty<Any>()
    }

    /**
     * Returns a copy of the request. New entries go into a fresh ArrayList, so the caller's params
     * list is left untouched.
     */
    private fun overrideRequestParameters(
        request: ProductDetailRequest,
        pageStatus: String?
    ): ProductDetailRequest {
        val newParams = ArrayList(request.params)

        val isEnableSignupPac = webViewDataSharedPref.shouldShowPacSignUp()
        // Each hidden promotion adds its own invalidPAC entry, so the params can carry that key up
        // to three times, with values WOW_SIGN_UP, WOW_CARD_PAC and USAGE_PROMOTION_PAC.
        if (!isEnableSignupPac) {
            newParams.add(object : Map.Entry<String, String> {
                override val key: String = "invalidPAC"
                override val value: String = "WOW_SIGN_UP"
            })
        }

        // The card issuance entry is added only when the AB test is on and the preference says not
        // to show it; with the test off it is never added.
        val shouldHidePacCardIssuance =
            CommonABTest.isPacWowCardIssuanceEnabled && !webViewDataSharedPref.shouldShowPacCardIssuance()
        if (shouldHidePacCardIssuance) {
            newParams.add(object : Map.Entry<String, String> {
                override val key: String = "invalidPAC"
                override val value: String = "WOW_CARD_PAC"
            })
        }

        val shouldShowUsagePromotionPac = webViewDataSharedPref.shouldShowPacUsagePromotion()
        if (!shouldShowUsagePromotionPac) {
            newParams.add(object : Map.Entry<String, String> {
                override val key: String = "invalidPAC"
                override val value: String = "USAGE_PROMOTION_PAC"
            })
        }

        // Every stored widget key is sent as its own parameter, whose value is that widget's
        // not-display-until time in milliseconds. The value goes through toLong() and back to a
        // string. An empty map adds nothing.
        val sdpLandingApiNotDisplayUntilMsMap = webViewDataSharedPref.sdpLandingApiNotDisplayUntilMsMap
        for (widget in sdpLandingApiNotDisplayUntilMsMap) {
            val widgetKey = widget.key
            val notDisplayUntilMs = widget.value.toLong()
            newParams.add(object : Map.Entry<String, String> {
                override val key: String = widgetKey
                override val value: String = notDisplayUntilMs.toString()
            })
        }

        // When UrlUtil returns null for the appended url, the original url is kept.
        val newUrl = if (!pageStatus.isNullOrEmpty()) {
            UrlUtil.appendQueryParamSafe(request.url, "pageStatus", pageStatus) ?: request.url
        } else {
            request.url
        }

        return request.copy(url = newUrl, params = newParams)
    }

    /**
     * Logs the call and clears the agent's cache; a null agent only logs.
     */
    private fun releasePrefetchAgent(prefetchAgent: SdpLandingApiPrefetchAgent?) {
        L.f("SdpLandingApiPrefetcher", "doFinally")
        prefetchAgent?.clearCache()
    }

    /**
     * FeatureControl.runFeature chooses between the two lambdas. parseIdOrZero normalises numeric
     * ids and maps anything unparsable to "0", while keepRawId sends the id unchanged.
     */
    private fun resolveIdByFeatureFlag(id: String) = FeatureControl.runFeature(
        "CCO-5573",
        { parseIdOrZero(id) },
        { keepRawId(id) }
    )

    companion object {
        /**
         * 에러 코드가 RET4003, RET4004, RET4005 중 하나인지 확인한다.
         */
        fun isRetryErrorCode(code: String?): Boolean {
            return matchesRetryErrorCode(code)
        }

        // Null and empty codes never count as retry codes, and the match is exact and
        // case-sensitive.
        private fun matchesRetryErrorCode(code: String?): Boolean {
            return code != null && code.isNotEmpty() && (code == "RET4003" || code == "RET4004" || code == "RET4005")
        }

        private fun parseIdOrZero(id: String): String {
            // For example, "42" stays "42", "0042" becomes "42", and "abc" becomes "0".
            return id.toLongOrNull()?.toString() ?: "0"
        }

        private fun keepRawId(id: String): String {
            return id
        }
    }
}
