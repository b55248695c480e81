/*
 * Contract for the one-touch purchase network calls. Each call posts to a URI with optional
 * parameters. It then reports either a parsed value through onSuccess, or a nullable response DTO
 * and nullable Throwable through onFailed. Only the landing request accepts interceptors.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.model.interactor

import com.telvilia.mobile.domain.order.dto.OneClickPurchasePaymentVO
import com.telvilia.mobile.domain.order.model.interactor.JsonOneClickPurchasePaymentResponseDTO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.JsonOneTouchPurchaseDTO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseApiV0
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseLandingVO
import com.telvilia.mobile.network.core.callback.Interceptor

interface OneTouchPurchaseInteractor {
    fun requestApi(requestUri: String,
                   requestParam: Map<String, Any>?,
                   onSuccess: (OneTouchPurchaseApiV0) -> Unit,
                   onFailed: (JsonOneTouchPurchaseApiDTO?, Throwable?) -> Unit)

    fun requestLanding(requestUri: String,
                       requestParam: Map<String, Any>?,
                       interceptor: List<Interceptor<Any>>,
                       onSuccess: (OneTouchPurchaseLandingVO) -> Unit,
                       onFailed: (JsonOneTouchPurchaseDTO?, Throwable?) -> Unit)

    fun requestPayment(requestUri: String,
                       requestParam: Map<String, Any>?,
                       onSuccess: (OneClickPurchasePaymentVO) -> Unit,
                       onFailed: (JsonOneClickPurchasePaymentResponseDTO?, Throwable?) -> Unit)

    /**
     * In the implementation, cancel disposes every pending request, so a cancelled call's
     * callbacks are not run.
     */
    fun cancel()
}
