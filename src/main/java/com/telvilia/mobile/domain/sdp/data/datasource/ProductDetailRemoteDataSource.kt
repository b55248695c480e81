/*
 * Fetches the product detail page and its separate widgets, banners and popups from the server,
 * each as an Rx stream. Almost every method follows one path: build an SdpRequest keyed by its URL
 * with a response class, and sometimes a body and POST method, run it through SdpNetwork, and
 * flatMap the SdpResponse through a converter chosen for that widget type. The product summary and
 * its feedback skip SdpNetwork and post directly through CoupangNetwork instead. The product
 * detail call also carries page status across calls in a caller-supplied StatusProvider, and the
 * popup call avoids sending a request identical to one still running.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.dto.coupanggpt.FailedToGetCoupangGPTResponse
import com.telvilia.mobile.common.dto.coupanggpt.JsonCoupangGPTResponse
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.advertising.dto.JsonAdsInfo
import com.telvilia.mobile.domain.advertising.dto.JsonDynamicTemplate
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingResponse
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailRequest
import com.telvilia.mobile.domain.sdp.data.network.SdpNetwork
import com.telvilia.mobile.domain.sdp.data.network.SdpResponse
import com.telvilia.mobile.domain.sdp.data.network.SdpStatusException
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider
import com.telvilia.mobile.domain.sdp.dto.JsonBundleDiscount
import com.telvilia.mobile.domain.sdp.dto.JsonCarouselWidgetVO
import com.telvilia.mobile.domain.sdp.dto.JsonDynamicTemplateEntityVO
import com.telvilia.mobile.domain.sdp.dto.JsonFbiWidgetVO
import com.telvilia.mobile.domain.sdp.dto.JsonIntegratedMessageBoxWidget
import com.telvilia.mobile.domain.sdp.dto.JsonLoyaltyStatus
import com.telvilia.mobile.domain.sdp.dto.JsonPopupVO
import com.telvilia.mobile.domain.sdp.dto.JsonRecentlyViewedProductBannerVO
import com.telvilia.mobile.domain.sdp.dto.JsonRestockConfirm
import com.telvilia.mobile.domain.sdp.dto.JsonSdpMultiNudgeBarVO
import com.telvilia.mobile.domain.sdp.dto.JsonSduiAsyncWidgetVO
import com.telvilia.mobile.domain.sdp.dto.JsonSwitchRocketMarketWidget
import com.telvilia.mobile.domain.sdp.dto.JsonSwitchRocketMarketWithPdd
import com.telvilia.mobile.domain.sdp.dto.JsonTradeInOptionWidgetVO
import com.telvilia.mobile.domain.sdp.dto.PopupInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpRequest
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonOosAlternativeListVo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonPreloadUrl
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonProductDetail
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonSimilarItemsVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonWarehouseVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.HttpMethod

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Implements ProductDetailDataSource. SdpNetwork executes every keyed request here. CoupangNetwork
 * supplies the base URL for the ad path and carries the summary and feedback posts directly.
 * CrashlyticsWrapper is used only to report a missing page status in requestProductDetail.
 */
class ProductDetailRemoteDataSource(
    private val network: SdpNetwork,
    private val coupangNetwork: CoupangNetwork,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : ProductDetailDataSource {

    /**
     * Builds the ad URL from the network's base plus the product and item ids as path segments;
     * for productId "123" and newItemId "456" the path ends in "/sdp-atf-ads/123/456" before the
     * params map is added as a query.
     */
    override fun requestAdvertisement(productId: String, newItemId: String, params: Map<String, String>): Observable<*> {
        val url = UrlParamsHandler.createBaseBuilder(coupangNetwork)
            .append("/modular/v1/pages/47/sdp-atf-ads")
            .append("/$productId")
            .append("/$newItemId")
            .toString()
        // The key is the full URL with the params already appended, so two calls differing only in
        // params carry different keys.
        val request = SdpRequest.Builder.newBuilder<JsonAdsInfo>()
            .setKey(UrlUtil.appendMapParams(url, params))
            .setResponseType(JsonAdsInfo::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toAdsInfoObservable(response) }
    }

    /**
     * No method or body is set, so the builder's defaults apply; the URL arrives already complete
     * from the caller.
     */
    override fun requestAlternatives(url: String): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonOosAlternativeListVo>()
            .setKey(url)
            .setResponseType(JsonOosAlternativeListVo::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toOosAlternativeObservable(response) }
    }

    /**
     * Builds the same POST request with the same response class and converter as
     * requestRdsCarouselWidget; only the caller-supplied URL and payload differ.
     */
    override fun requestAlternativesCarousel(url: String, payload: Any?): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonCarouselWidgetVO>()
            .setKey(url)
            .setBody(payload)
            .setMethod(HttpMethod.POST)
            .setResponseType(JsonCarouselWidgetVO::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toModularListObservable(response) }
    }

    override fun requestBundleDiscountWidget(url: String): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonBundleDiscount>()
            .setKey(url)
            .setResponseType(JsonBundleDiscount::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toBundleDiscountObservable(response) }
    }

    /**
     * Unlike the other POST methods here, the payload is non-null, so a body is always attached.
     */
    override fun requestCartInterstitial(url: String, payload: Any): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<InterstitialLandingResponse>()
            .setKey(url)
            .setMethod(HttpMethod.POST)
            .setResponseType(InterstitialLandingResponse::class.java)
            .setBody(payload)
            .build()

        return network.execute(request)
            .flatMap { response -> toInterstitialObservable(response) }
    }

    /**
     * The URL is nullable and is passed to setKey unchanged, with no check before the request is
     * built.
     */
    override fun requestDcoWidget(url: String?): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonDynamicTemplateEntityVO>()
            .setKey(url)
            .setResponseType(JsonDynamicTemplateEntityVO::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toDynamicTemplateObservable(response) }
    }

    override fun requestFbiWidget(url: String): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonFbiWidgetVO>()
            .setKey(url)
            .setResponseType(JsonFbiWidgetVO::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toFbiWidgetObservable(response) }
    }

    /**
     * Parses into JsonDynamicTemplate yet shares toDynamicTemplateObservable with
     * requestDcoWidget, which parses into JsonDynamicTemplateEntityVO, so that converter receives
     * responses of either class.
     */
    override fun requestFbtAdInfo(url: String, payload: Any?): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonDynamicTemplate>()
            .setKey(url)
            .setBody(payload)
            .setMethod(HttpMethod.POST)
            .setResponseType(JsonDynamicTemplate::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toDynamicTemplateObservable(response) }
    }

    /**
     * The payload is a nullable map and is set as the POST body without a null check.
     */
    override fun requestIntegratedMessageBox(url: String, payload: Map<Any?, Any?>?): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonIntegratedMessageBoxWidget>()
            .setKey(url)
            .setBody(payload)
            .setMethod(HttpMethod.POST)
            .setResponseType(JsonIntegratedMessageBoxWidget::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toMessageBoxObservable(response) }
    }

    override fun requestLoyaltyStatus(url: String): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonLoyaltyStatus>()
            .setKey(url)
            .setResponseType(JsonLoyaltyStatus::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toLoyaltyStatusObservable(response) }
    }

    override fun requestNudgeBars(url: String): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonSdpMultiNudgeBarVO>()
            .setKey(url)
            .setResponseType(JsonSdpMultiNudgeBarVO::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toMultiNudgeBarObservable(response) }
    }

    /**
     * Builds the request before checking whether it is running, because isRunning compares against
     * this built request.
     */
    override fun requestPopup(url: String, payload: Any?): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonPopupVO>()
            .setKey(url)
            .setBody(payload)
            .setMethod(HttpMethod.POST)
            .setResponseType(JsonPopupVO::class.java)
            .build()

        // While the same popup request is still in flight, emit a loading placeholder instead of sending it again
        return if (network.isRunning(request)) {
            // Emits one PopupInfo flagged as loading and then completes; no network call is made,
            // so a second caller gets the placeholder and never the real result of the first
            // request.
            Observable.just(PopupInfo(isLoading = true))
        } else {
            network.execute(request)
                .flatMap { response -> toPopupInfoObservable(response) }
        }
    }

    /**
     * Copies the URL, params, method and payload from the same ProductDetailRequest the detail
     * call uses, but sets no headers, interceptors or duplicate flag, so those apply only to
     * requestProductDetail.
     */
    override fun requestPreloadImageUrl(request: ProductDetailRequest): Observable<*> {
        val url = request.url
        val params = request.params
        val preloadUrlRequest = SdpRequest.Builder.newBuilder<JsonPreloadUrl>()
            .setKey(url)
            .addExtraParams(params)
            .setMethod(request.httpMethod)
            .setBody(request.payload)
            .setResponseType(JsonPreloadUrl::class.java)
            .build()

        return network.execute(preloadUrlRequest)
            .flatMap { response -> toPreloadUrlObservable(response) }
    }

    /**
     * Fetches the main product detail. The caller's interceptors and ignoreDuplicates flag go
     * straight to the builder, and pageStatusAware, when given, stores the last page status seen
     * across calls.
     */
    override fun requestProductDetail(
        request: ProductDetailRequest,
        interceptors: List<Any>,
        ignoreDuplicates: Boolean,
        pageStatusAware: StatusProvider?
    ): Observable<*> {
        val url = request.url
        val params = request.params

        // The params are added as extra params rather than folded into the key, so the key is the
        // bare request URL.
        val builder = SdpRequest.Builder.newBuilder<JsonProductDetail>()
            .setKey(url)
            .addExtraParams(params)
            .setMethod(request.httpMethod)
            .setBody(request.payload)
            .setResponseType(JsonProductDetail::class.java)
            .addInterceptors(interceptors)
            .setIgnoreDuplicates(ignoreDuplicates)

        // Headers are set only when present; a null leaves whatever the builder uses by default.
        request.headers?.let { builder.setHeaders(it) }

        val productDetailRequest = builder.build()

        return network.execute(productDetailRequest)
            .flatMap { response ->
                // Remember the page status from the response; report when a known status is missing from it
                if (response is SdpResponse.Success<*>) {
                    // The status check runs only for a Success response whose data is a
                    // ProductDetail; any other response goes straight to the converter below.
                    val data = response.data
                    if (data is ProductDetail) {
                        val dataStatus = data.properties?.pageStatus?.pageStatus
                        // A null or empty status in the response is treated as missing, and the
                        // stored status is then left unchanged.
                        if (dataStatus.isNullOrEmpty()) {
                            // Example: stored "A" and the response has no status, so the exception
                            // is logged with the URL and "A" is kept; if both are empty nothing
                            // happens; a response status "B" replaces the stored value with "B".
                            val existingStatus = pageStatusAware?.getStatus()
                            if (!existingStatus.isNullOrEmpty()) {
                                // Logs the exception without throwing, so the stream still goes on
                                // to emit the converted response.
                                crashlyticsWrapper.logException(SdpStatusException(url))
                            }
                        } else {
                            pageStatusAware?.setStatus(dataStatus)
                        }
                    }
                }

                // The converter gets the URL with params merged into a query string, which differs
                // from the bare URL used as the key and in the logged exception.
                val finalUrl = UrlUtil.makeQueryString(url, params)
                toProductDetailObservable(response, finalUrl)
            }
    }

    /**
     * Posts a JSON body directly through CoupangNetwork, so this request gets no SdpNetwork
     * handling and no SdpResponse conversion. It uses a 25000 timeout, while no other request in
     * this class sets one.
     */
    override fun requestProductSummary(url: String, payload: Any?): Observable<*> {
        return coupangNetwork.post(url, JsonCoupangGPTResponse::class.java)
            .setJsonRequest(true)
            .setBody(payload)
            .setTimeout(25000)
            .toObservable()
            .map { response ->
                response.rData ?: throw FailedToGetCoupangGPTResponse()
            }
    }

    /**
     * Same request shape and converter as requestAlternativesCarousel.
     */
    override fun requestRdsCarouselWidget(url: String, payload: Any?): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonCarouselWidgetVO>()
            .setKey(url)
            .setBody(payload)
            .setMethod(HttpMethod.POST)
            .setResponseType(JsonCarouselWidgetVO::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toModularListObservable(response) }
    }

    override fun requestRecentlyViewedProductBanner(url: String): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonRecentlyViewedProductBannerVO>()
            .setKey(url)
            .setResponseType(JsonRecentlyViewedProductBannerVO::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toRecentlyViewedBannerObservable(response) }
    }

    /**
     * The caller chooses the HTTP method and interceptors; no body is attached, whichever method
     * is used.
     */
    override fun requestRestock(url: String, httpMethod: HttpMethod, interceptors: List<Any>): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonRestockConfirm>()
            .setKey(url)
            .setMethod(httpMethod)
            .setResponseType(JsonRestockConfirm::class.java)
            .addInterceptors(interceptors)
            .build()

        return network.execute(request)
            .flatMap { response -> toRestockConfirmObservable(response) }
    }

    /**
     * A POST that parses into JsonSduiAsyncWidgetVO and is converted by toSingleUWidgetObservable.
     */
    override fun requestSduiAsyncWidget(url: String, payload: Any?): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonSduiAsyncWidgetVO>()
            .setKey(url)
            .setBody(payload)
            .setMethod(HttpMethod.POST)
            .setResponseType(JsonSduiAsyncWidgetVO::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toSingleUWidgetObservable(response) }
    }

    /**
     * The URL is nullable and reaches setKey as is, like requestDcoWidget.
     */
    override fun requestSimilarItemsWidget(url: String?, payload: Any?): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonSimilarItemsVO>()
            .setKey(url)
            .setMethod(HttpMethod.POST)
            .setBody(payload)
            .setResponseType(JsonSimilarItemsVO::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toSimilarItemsObservable(response) }
    }

    /**
     * Parses into JsonSwitchRocketMarketWidget and goes through toFlexBoxItemObservable.
     * requestSwitchRocketMarketWithPdd below uses a different response class and converter.
     */
    override fun requestSwitchRocketMarketWidget(url: String): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonSwitchRocketMarketWidget>()
            .setKey(url)
            .setResponseType(JsonSwitchRocketMarketWidget::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toFlexBoxItemObservable(response) }
    }

    /**
     * Parses into JsonSwitchRocketMarketWithPdd and goes through toRocketMarketObservable.
     */
    override fun requestSwitchRocketMarketWithPdd(url: String): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonSwitchRocketMarketWithPdd>()
            .setKey(url)
            .setResponseType(JsonSwitchRocketMarketWithPdd::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toRocketMarketObservable(response) }
    }

    /**
     * A POST with an optional payload, parsed into JsonTradeInOptionWidgetVO.
     */
    override fun requestTradeInOptionWidget(url: String, payload: Any?): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonTradeInOptionWidgetVO>()
            .setKey(url)
            .setBody(payload)
            .setMethod(HttpMethod.POST)
            .setResponseType(JsonTradeInOptionWidgetVO::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toTradeInOptionObservable(response) }
    }

    /**
     * A request with only a key and response class, so the builder's default method applies.
     */
    override fun requestWarehouse(url: String): Observable<*> {
        val request = SdpRequest.Builder.newBuilder<JsonWarehouseVO>()
            .setKey(url)
            .setResponseType(JsonWarehouseVO::class.java)
            .build()

        return network.execute(request)
            .flatMap { response -> toWarehouseObservable(response) }
    }

    /**
     * The response is parsed as JsonResponse but then dropped by ignoreElement, so callers learn
     * only whether the post completed or failed. Unlike requestProductSummary, no timeout is set
     * here.
     */
    override fun submitProductSummaryFeedback(url: String, payload: Any): Completable {
        return coupangNetwork.post(url, JsonResponse::class.java)
            .setBody(payload)
            .setJsonRequest(true)
            .toSingle()
            .ignoreElement()
    }

    companion object
}
