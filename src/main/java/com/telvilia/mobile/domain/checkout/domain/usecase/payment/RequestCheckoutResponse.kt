/*
 * Non-error outcome of a checkout request: either the checkout data with its lead time text, or a
 * singleton for a null body.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.payment

import com.telvilia.mobile.domain.checkout.dto.purchase.CheckoutDTO

sealed class RequestCheckoutResponse {
    object RequestCheckoutResponseNull : RequestCheckoutResponse()
    data class RequestCheckoutSuccess(val checkoutDTO: CheckoutDTO, val leadTime: String) : RequestCheckoutResponse()
}
