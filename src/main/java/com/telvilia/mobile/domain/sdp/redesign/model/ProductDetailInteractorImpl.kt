/*
 * Each operation follows the same steps: it builds an SdpRequest with a URL and a response DTO
 * class, and registers a success callback that casts the parsed result to its domain type. It also
 * registers an error callback that extends MonitoredErrorCallback under the "PRODUCT_DETAIL" tag
 * with a failure name for each operation. Every request is built and then executed on the one
 * SdpNetworkHelper held by the instance. Product detail is the only request that adds more pieces
 * depending on its flags: an error-data handler, a malfunction interceptor, an optional extra
 * interceptor, an extra-info callback and the retry dialog.
 */
package com.telvilia.mobile.domain.sdp.redesign.model

import com.telvilia.mobile.common.malfunction.MalfunctionHttpInterceptor
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.response.ResponseErrorDataHandler
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.action.CustomActionHandler
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingResponse
import com.telvilia.mobile.domain.sdp.common.model.MonitoredErrorCallback
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonOosAlternativeListVo
import com.telvilia.mobile.domain.sdp.common.model.dto.OosAlternativeListVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpMultiNudgeBarVO
import com.telvilia.mobile.domain.sdp.common.util.SdpDialogHelperInterface
import com.telvilia.mobile.domain.sdp.redesign.dto.JsonProductDetail
import com.telvilia.mobile.domain.sdp.redesign.dto.JsonRestockConfirm
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.redesign.dto.RestockConfirmInfo
import com.telvilia.mobile.domain.sdp.vo.JsonSdpMultiNudgeBarVO
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.HttpMethod

/**
 * retryDialog is attached only to retried product detail requests. noMessageProgressHandler serves
 * product detail and progressHandler serves restock. commonActionHandler is used only by the new
 * API convention error handler.
 */
class ProductDetailInteractorImpl(
        private val retryDialog: SdpDialogHelperInterface,
        private val noMessageProgressHandler: NetworkProgressHandler<*>,
        private val progressHandler: NetworkProgressHandler<*>,
        private val commonActionHandler: CommonActionHandler? = null
) : ProductDetailInteractor {

    /**
     * Shared by every request that this instance sends.
     */
    private val sdpNetworkHelper = SdpNetworkHelper()

    override fun requestRestock(url: String, method: HttpMethod, callback: ProductDetailInteractor.RestockCallback?) {
        SdpRequest.Builder.create()
                .url(url)
                .method(method)
                .responseType(JsonRestockConfirm::class.java)
                .addInterceptor(CSPNetworkExceptionCollector<Any?>("PRODUCT_DETAIL"))
                .addProgressHandler(progressHandler, false)
                .successCallback {
                    // The success lambda receives the parsed object. If it is not a
                    // RestockConfirmInfo, it is dropped, and the callback gets neither onSuccess
                    // nor onError.
                    if (it is RestockConfirmInfo) {
                        callback?.onSuccess(it)
                    }
                }
                .errorCallback(object : MonitoredErrorCallback("PRODUCT_DETAIL", "restockFail", url) {
                    override fun onError(code: String?, message: String?, networkErrorType: SdpNetworkHelper.NetworkErrorType) {
                        // The base class records the failure first, and then the caller is told.
                        super.onError(code, message, networkErrorType)
                        callback?.onError(code, message)
                    }
                }).build().execute(sdpNetworkHelper)
    }

    override fun requestProductDetail(
            requestUrl: String,
            metaData: String,
            requestParam: List<Map.Entry<String, String>>,
            callback: ProductDetailInteractor.Callback?,
            ttiInteractor: com.telvilia.mobile.network.core.callback.Interceptor<*>?,
            extraCallback: SdpRequest.ExtraInfoCallback?,
            retryRequest: Boolean,
            isLanding: Boolean,
            hasProgressDialog: Boolean,
            isNewAPIConvention: Boolean,
            customActionHandler: CustomActionHandler?
    ) {
        // Non-landing requests carry the encoded meta data as a query parameter
        val url = if (!isLanding && requestUrl.isNotBlank()) {
            // The URL is decoded before the query string is built, so an already encoded URL is
            // not encoded twice. Only the metaData value is encoded, and it is added as the
            // "metaData" parameter. A blank URL skips this step and is passed through unchanged.
            UrlUtil.makeQueryString(UrlUtil.decodeURL(requestUrl), mutableMapOf("metaData" to UrlUtil.encodeURL(metaData)))
        } else {
            requestUrl
        }

        val requestBuilder = SdpRequest.Builder.create()
                .url(url)
                .addHeaders(requestParam)
                .responseType(JsonProductDetail::class.java)
                .addInterceptor(CSPNetworkExceptionCollector<Any?>("PRODUCT_DETAIL"))
                .addProgressHandler(noMessageProgressHandler, hasProgressDialog)
                .successCallback {
                    // A non-ProductDetail result is silently ignored, as in requestRestock.
                    if (it is ProductDetail) {
                        callback?.onSuccess(it)
                    }
                }
                .errorCallback(object : MonitoredErrorCallback("PRODUCT_DETAIL",
                        if (isLanding) "landingFail" else "productDetailFail",
                        UrlUtil.makeQueryString(requestUrl, requestParam)) {
                    // Under the new convention the base monitoring is skipped, because the
                    // MalfunctionHttpInterceptor added below reports under the same tag. The URL
                    // handed to the callback is built from requestUrl and the header parameters,
                    // not from the metaData URL actually requested.
                    override fun onError(code: String?, message: String?, networkErrorType: SdpNetworkHelper.NetworkErrorType) {
                        if (!isNewAPIConvention) super.onError(code, message, networkErrorType)
                        callback?.onError(code, message, UrlUtil.makeQueryString(requestUrl, requestParam))
                    }
                })

        // The new convention routes error payloads to ResponseErrorDataHandler with both the
        // common and the custom action handler. The failure name matches the one passed to
        // MonitoredErrorCallback above.
        if (isNewAPIConvention) {
            requestBuilder.errorDataHandler(ResponseErrorDataHandler(commonActionHandler, customActionHandler))
            requestBuilder.addInterceptor(MalfunctionHttpInterceptor<Any?>("PRODUCT_DETAIL",
                    if (isLanding) "landingFail" else "productDetailFail"))
        }

        // The timing interceptor is added after the exception collector and, when present, the
        // malfunction interceptor.
        ttiInteractor?.run { requestBuilder.addInterceptor(this) }
        extraCallback?.run { requestBuilder.extraInfoCallback(this) }

        // The retry dialog is attached only for retry requests. Retry requests are also the only
        // ones built as non-exclusive, because setExclusive takes the inverse flag.
        if (retryRequest) {
            requestBuilder.dialogHelper(retryDialog)
        }
        requestBuilder.setExclusive(!retryRequest)
        requestBuilder.build().execute(sdpNetworkHelper)
    }

    /**
     * With no URL or no body, nothing is sent and the processor is never called.
     */
    override fun requestCartInterstitial(url: String?, param: Any?, processor: ProductDetailInteractor.CartInterstitialResponseProcessor?) {
        if (url.isNullOrEmpty() || param == null) return

        SdpRequest.Builder.create()
                .url(url)
                .method(HttpMethod.POST)
                .responseType(InterstitialLandingResponse::class.java)
                .body(param)
                .successCallback {
                    // as? turns any other response type into null, which the processor sees the
                    // same way it sees a failure.
                    processor?.onSuccess(it as? InterstitialLandingInfo)
                }
                .errorCallback(object : MonitoredErrorCallback("PRODUCT_DETAIL", "interstitialPurchaseFail", url) {
                    override fun onError(code: String?, message: String?, networkErrorType: SdpNetworkHelper.NetworkErrorType) {
                        super.onError(code, message, networkErrorType)
                        // A failure is reported through onSuccess(null), because the processor has
                        // no error method.
                        processor?.onSuccess(null)
                    }
                })
                .build()
                .execute(sdpNetworkHelper)
    }

    /**
     * Fills in the fixed defaults: no timing interceptor, no extra-info callback, no retry and
     * non-landing. Because of the non-landing path, the metaData query parameter is always added
     * when requestUrl is not blank.
     */
    override fun requestProductDetail(
            requestUrl: String,
            metaData: String,
            requestParam: List<Map.Entry<String, String>>,
            callback: ProductDetailInteractor.Callback?,
            hasProgressDialog: Boolean,
            isNewAPIConvention: Boolean,
            customActionHandler: CustomActionHandler?
    ) = requestProductDetail(requestUrl, metaData, requestParam, callback, null, null, false, false,
            hasProgressDialog, isNewAPIConvention, customActionHandler)

    /**
     * With a null or empty URL, the method returns without calling either callback.
     */
    fun requestAlternatives(url: String?, successCallback: (OosAlternativeListVO) -> Unit, errorCallback: () -> Unit) {
        if (url.isNullOrEmpty()) return
        SdpRequest.Builder.create()
                .url(url)
                .responseType(JsonOosAlternativeListVo::class.java)
                .successCallback {
                    // A result of another type calls neither callback.
                    if (it is OosAlternativeListVO)
                        successCallback(it)
                }
                .errorCallback(object : MonitoredErrorCallback("PRODUCT_DETAIL", "alternativesFail", url) {
                    override fun onError(code: String?, message: String?, networkErrorType: SdpNetworkHelper.NetworkErrorType) {
                        super.onError(code, message, networkErrorType)
                        errorCallback()
                    }
                })
                .build()
                .execute(sdpNetworkHelper)
    }

    /**
     * Unlike requestAlternatives, this method has no URL guard, so an empty URL is still handed to
     * the builder.
     */
    fun requestMultiNudgeBar(url: String, callback: ProductDetailInteractor.MultiNudgeBarCallback?) {
        SdpRequest.Builder.create()
                .url(url)
                .responseType(JsonSdpMultiNudgeBarVO::class.java)
                .successCallback {
                    callback?.onSuccess(it as? SdpMultiNudgeBarVO)
                }
                .errorCallback(object : MonitoredErrorCallback("PRODUCT_DETAIL", "multiNudgeBarFail", url) {
                    override fun onError(code: String?, message: String?, networkErrorType: SdpNetworkHelper.NetworkErrorType) {
                        super.onError(code, message, networkErrorType)
                        // A failure reaches the caller as onSuccess(null), the same value as a
                        // response that is not a SdpMultiNudgeBarVO.
                        callback?.onSuccess(null)
                    }
                })
                .build()
                .execute(sdpNetworkHelper)
    }
}
