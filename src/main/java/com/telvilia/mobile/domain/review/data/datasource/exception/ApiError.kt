/*
 * Closed set of failures for the review data sources; DataNotAvailable is one shared instance, and
 * the other three each carry a message.
 */
package com.telvilia.mobile.domain.review.data.datasource.exception

sealed class ApiError(message: String?) : Throwable(message) {
    object DataNotAvailable : ApiError("Data not available")
    class ServiceError(private val code: String?, message: String?) : ApiError(message)
    class NetworkError(private val code: Int?, message: String?) : ApiError(message)
    class ResponseError(message: String? = null) : ApiError(message)
}
