/*
 * Sealed error type for order requests, with one singleton case.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

sealed class RequestOrderError : Throwable() {
    object IntentDtoNullError : RequestOrderError()
}
