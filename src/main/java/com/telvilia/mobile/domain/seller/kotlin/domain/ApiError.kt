/*
 * Errors raised by ApiDataHandler: HTTP failures, unsuccessful service responses, and successful
 * responses lacking the expected data.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain

sealed class ApiError(message: String?) : Throwable(message) {

    class NetworkError(private val code: Int?, message: String?) : ApiError(message)
    class ServiceError(val code: String?, message: String?) : ApiError(message)

    object DataNotAvailable : ApiError("Data not available")
}
