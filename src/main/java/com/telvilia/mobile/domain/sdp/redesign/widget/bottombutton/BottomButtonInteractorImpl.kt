/*
 * Implements BottomButtonInteractor by building an SdpRequest for the given URL and method,
 * reading the reply as WishCheckVO, and running it on this instance's SdpNetworkHelper.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.bottombutton

import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest
import com.telvilia.mobile.domain.wish.common.dto.WishCheckVO
import com.telvilia.mobile.network.HttpMethod

class BottomButtonInteractorImpl : BottomButtonInteractor {
    private val networkHelper: SdpNetworkHelper = SdpNetworkHelper()

    override fun request(url: String, httpMethod: HttpMethod, callback: BottomButtonInteractor.Callback) {
        SdpRequest.Builder.create()
            .url(url)
            .method(httpMethod)
            .responseType(WishCheckVO::class.java)
            .addInterceptor(CSPNetworkExceptionCollector("PRODUCT_DETAIL"))
            .onSuccess {
                dispatchResult(callback)
            }
            .build()
            .execute(networkHelper)
    }

    private fun dispatchResult(callback: BottomButtonInteractor.Callback) {
        callback.onResult()
    }
}
