/*
 * Declares the operations the product detail screen uses to load its data, request restock
 * confirmation and fetch a cart interstitial, along with the callback types that deliver each
 * result. Product detail and restock report success or failure through separate methods. The two
 * single-method callbacks only have a success method, and the implementation passes null to it
 * when the request fails.
 */
package com.telvilia.mobile.domain.sdp.redesign.model

import com.telvilia.mobile.commonui.action.CustomActionHandler
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpMultiNudgeBarVO
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.redesign.dto.RestockConfirmInfo
import com.telvilia.mobile.network.HttpMethod

interface ProductDetailInteractor {

    /**
     * The onError url is the original request URL with the header parameters appended, so the
     * caller can log or retry the same address.
     */
    interface Callback {
        fun onSuccess(productDetail: ProductDetail)
        fun onError(code: String?, message: String?, url: String?)
    }

    interface RestockCallback {
        fun onSuccess(restockConfirmInfo: RestockConfirmInfo)
        fun onError(code: String?, message: String?)
    }

    /**
     * No error method exists: a null response stands for both a failed request and an unreadable
     * one.
     */
    fun interface MultiNudgeBarCallback {
        fun onSuccess(response: SdpMultiNudgeBarVO?)
    }

    /**
     * As with the nudge bar callback, null is passed here when the request fails or the response
     * has an unexpected type.
     */
    fun interface CartInterstitialResponseProcessor {
        fun onSuccess(response: InterstitialLandingInfo?)
    }

    fun requestRestock(url: String, method: HttpMethod, callback: RestockCallback?)
    /**
     * Full form of the request. retryRequest adds the retry dialog, and isLanding skips adding the
     * metaData query parameter and switches the failure tag to the landing one.
     */
    fun requestProductDetail(
            requestUrl: String,
            metaData: String,
            requestParam: List<Map.Entry<String, String>>,
            callback: Callback?,
            ttiInteractor: com.telvilia.mobile.network.core.callback.Interceptor<*>?,
            extraCallback: SdpRequest.ExtraInfoCallback?,
            retryRequest: Boolean,
            isLanding: Boolean,
            hasProgressDialog: Boolean = false,
            isNewAPIConvention: Boolean = false,
            customActionHandler: CustomActionHandler? = null
    )

    /**
     * Short form. The implementation forwards it with no extra interceptor, no extra-info
     * callback, no retry and the non-landing path.
     */
    fun requestProductDetail(
            requestUrl: String,
            metaData: String,
            requestParam: List<Map.Entry<String, String>>,
            callback: Callback?,
            hasProgressDialog: Boolean = false,
            isNewAPIConvention: Boolean = false,
            customActionHandler: CustomActionHandler? = null
    )

    fun requestCartInterstitial(url: String?, param: Any?, processor: CartInterstitialResponseProcessor?)
}
