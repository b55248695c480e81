/*
 * Contract for the one-click purchase network calls: fetching a purchase URL, placing the
 * purchase, paying, a GET with no result, and cancel to stop them. Results come back through
 * callbacks, and in OneClickPurchaseInteractorImp onFailed gets the parsed body when the server
 * reports failure, or null with a Throwable otherwise.
 */
package com.telvilia.mobile.domain.order.model.interactor

import com.telvilia.mobile.domain.order.dto.OneClickPurchasePaymentVO
import com.telvilia.mobile.domain.order.dto.OneClickPurchaseResponseVO
import com.telvilia.mobile.domain.order.dto.OneClickPurchaseUrlVO
import com.telvilia.mobile.network.core.callback.Interceptor

interface OneClickPurchaseInteractor {

    fun requestPurchaseUrl(requestUri: String,
                           onSuccess: (onSuccess: OneClickPurchaseUrlVO) -> Unit,
                           onFailed: (jsonResponse: JsonOneClickPurchaseApiDTO?, e: Throwable?) -> Unit)

    fun requestOneClickPurchase(requestUri: String, requestParam: Map<String, Any>?,
                                interceptor: List<Interceptor<Any>>,
                                onSuccess: (onSuccess: OneClickPurchaseResponseVO) -> Unit,
                                onFailed: (jsonResponse: JsonOneClickPurchaseResponseDTO?, e: Throwable?) -> Unit)

    /**
     * Has no callbacks because the shown implementation discards both the response and any error.
     */
    fun requestGet(apiUrl: String)

    fun requestPurchasePayment(requestUri: String, requestParam: Map<String, Any>?,
                               onSuccess: (onSuccess: OneClickPurchasePaymentVO) -> Unit,
                               onFailed: (jsonResponse: JsonOneClickPurchasePaymentResponseDTO?, e: Throwable?) -> Unit)

    fun cancel()
}
