/*
 * Failure types for a checkout request, declared as Throwable. The HTTP variant overrides message,
 * while the other keeps the wrapped throwable in a private field, not as the cause.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.payment

sealed class RequestCheckoutError : Throwable() {
    data class RequestCheckoutHttpError(
        private val api: String,
        private val errorCode: String?,
        override val message: String?
    ) : RequestCheckoutError()

    data class RequestCheckoutOtherError(private val throwable: Throwable?) : RequestCheckoutError()
}
