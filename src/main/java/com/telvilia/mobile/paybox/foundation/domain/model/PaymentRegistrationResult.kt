/*
 * Models a payment registration outcome as one of three cases: an error without detail, a new
 * PayboxHome with its selection, or a checkout payload string.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

sealed class PaymentRegistrationResult {

    object Error: PaymentRegistrationResult()

    data class UiUpdated(
        val payboxHome: PayboxHome,
        val selection: PaymethodSelection
    ): PaymentRegistrationResult()

    data class CheckoutPayloadReady(
        val checkoutPayload: String
    ): PaymentRegistrationResult()
}
