/*
 * Errors a landing request can fail with: an API failure with its api name, error code and
 * message, or a missing checkout intent.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

sealed class RequestLandingError : Throwable() {
    data class RequestLandingApiError(val api: String, val errorCode: String, override val message: String?) : RequestLandingError()
    object NoCheckoutIntentError : RequestLandingError()
}
