/*
 * Sends the add-to-cart POST and maps its outcome onto AddCartCallback: success delivers the
 * parsed response, two specific error codes become a bundle size limit notice, and any other error
 * becomes onFailed. The isNewAPIConvention flag switches error handling between the monitored
 * default and a response error data handler backed by the given action handlers.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility.addcart

import com.telvilia.mobile.common.malfunction.MalfunctionHttpInterceptor
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.common.network.response.ResponseErrorDataHandler
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.action.CustomActionHandler
import com.telvilia.mobile.domain.sdp.common.model.MonitoredErrorCallback
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest
import com.telvilia.mobile.domain.sdp.redesign.dto.Add2CartResponse
import com.telvilia.mobile.domain.sdp.redesign.dto.JsonAdd2Cart
import com.telvilia.mobile.network.HttpMethod

class AddCartNetworkInteractor(private val actionHandler: CommonActionHandler) {
    interface AddCartCallback {
        fun onSuccess(response: Add2CartResponse?)
        fun onFailed(error: String?, msg: String?)
        fun onRequestBundleSizeOverLimit(msg: String?)
    }

    companion object {
        const val TAG = "AddCartNetwork"
    }

    private val networkHelper = SdpNetworkHelper()

    fun requestAdd2Cart(url: String, params: MutableMap<String, Any>?, callback: AddCartCallback?,
                        customActionHandler: CustomActionHandler?,
                        isNewAPIConvention: Boolean) {
        // The payload is the caller's params map as given, and the response is parsed as
        // JsonAdd2Cart; the success callback gets null if it is not an Add2CartResponse, and a
        // null callback drops every outcome.
        val builder = SdpRequest.Builder.builder()
            .setUrl(url)
            .setHttpMethod(HttpMethod.POST)
            .setResponseClass(JsonAdd2Cart::class.java)
            .setPayload(params)
            .addInterceptor(CSPNetworkExceptionCollector<Any?>("PRODUCT_DETAIL"))
            .setCallback { response -> callback?.onSuccess(response as? Add2CartResponse) }
            .setErrorCallback(object : MonitoredErrorCallback("PRODUCT_DETAIL", "addToCartFail", url) {
                override fun fail(code: String?, message: String?, networkErrorType: SdpNetworkHelper.NetworkErrorType) {
                    // 새 convention의 경우 교체된 핸들러에서 처리함
                    if(!isNewAPIConvention) {
                        super.fail(code, message, networkErrorType)
                    }

                    // For example, code RET31440 with message m calls
                    // onRequestBundleSizeOverLimit(m), while a null code falls through to
                    // onFailed(null, message).
                    when (code) {
                        "RET31418",
                        "RET31440" -> {
                            callback?.onRequestBundleSizeOverLimit(message)
                        }
                        else -> {
                            callback?.onFailed(code, message)
                        }
                    }
                }
            })

        // These are added to the builder before build(), so they apply only to this request.
        if(isNewAPIConvention) {
            builder.addInterceptor(MalfunctionHttpInterceptor<Any?>("PRODUCT_DETAIL", "addToCartFail"))
            builder.setErrorDataHandler(ResponseErrorDataHandler(actionHandler, customActionHandler))
        }
        builder.build()
            .execute(networkHelper)
    }
}
