/*
 * Defines the closed set of outcomes an order request can produce: a checkout page to build, a
 * finished order, a popup to show, or a request to resend the order.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutPopupData

sealed class RequestOrderResponse{
    data class OnCreateCheckout(val checkoutDTO: CheckoutPageVO?, val leadTime: Long, val requestType: String  ) : RequestOrderResponse()
    data class OrderSuccess( val pageVO: CheckoutPageVO?) : RequestOrderResponse()
    data class Popup(val popup: CheckoutPopupData?) : RequestOrderResponse()
    object ResendOrder : RequestOrderResponse()
}
