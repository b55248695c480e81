/*
 * Errors for a landing update. Unlike landing errors, the API error code may be null, and a
 * missing request parameter is a separate case.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

sealed class RequestLandingUpdateError : Throwable() {
    data class RequestLandingUpdateApiError(val api: String, val errorCode: String?, override val message: String?) : RequestLandingUpdateError()
    object NoCheckoutIntentError : RequestLandingUpdateError()
    object NoRequestParamError : RequestLandingUpdateError()
}
