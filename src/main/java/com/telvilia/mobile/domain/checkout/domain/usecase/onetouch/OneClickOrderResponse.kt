/*
 * Closed set of one-click order outcomes: Success with an optional payment VO and a mutable data
 * list, a parameterless ReSendOrder signal, or Error.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.dto.JsonOneTouchPurchasePaymentResponseDTO
import com.telvilia.mobile.domain.checkout.dto.OneTouchPurchasePaymentVO

sealed class OneClickOrderResponse {
    data class Success(
        val paymentVO: OneTouchPurchasePaymentVO?,
        val dataList: MutableList<Any>,
        val isAfterWowSignup: Boolean
    ) : OneClickOrderResponse()
    object ReSendOrder : OneClickOrderResponse()

    /**
     * Both fields are nullable, so either may be absent.
     */
    data class Error(val jsonResponse: JsonOneTouchPurchasePaymentResponseDTO?, val throwable: Throwable?) : OneClickOrderResponse()
}
