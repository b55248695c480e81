/*
 * Errors a data source can emit: HTTP failures with a status code, service failures with a
 * response code, or missing data.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.model

sealed class ApiError(message: String?) : Throwable(message) {

    class NetworkError(
        val code: Int?,
        message: String?,
    ) : ApiError(message)

    class ServiceError(
        val code: String?,
        message: String?,
    ) : ApiError(message)

    object DataNotAvailable : ApiError("Data not available")
}
