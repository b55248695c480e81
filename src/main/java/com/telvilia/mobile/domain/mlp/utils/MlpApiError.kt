/*
 * Sealed error types for the MLP API layer, each carrying the extra fields of one kind of failure:
 * an HTTP failure, a non-success result code, missing payload data or an empty URL. Because the
 * class is sealed, the when in toString must cover every subtype, so adding a subtype means adding
 * a branch there.
 */
package com.telvilia.mobile.domain.mlp.utils

import com.telvilia.mobile.domain.mlp.common.MlpConfig

sealed class MlpApiError(message: String?) : Throwable(message) {

    class NetworkError(
        message: String?,
        val statusCode: Int?,
        val errorInfo: String?
    ) : MlpApiError(message)

    class ServiceError(message: String?, val rCode: String?) : MlpApiError(message)

    class DataNotAvailable(message: String?, val rCode: String?, val rMessage: String?) :
        MlpApiError(message)

    class UrlEmpty(message: String?) : MlpApiError(message)

    /**
     * When MlpConfig.v1() is false, the default Throwable text is kept; otherwise the subtype name
     * is printed with its message and extra fields.
     */
    override fun toString(): String = if (!MlpConfig.v1()) {
        super.toString()
    } else {
        when (this) {
            is NetworkError -> "NetworkError: $message, statusCode: $statusCode, errorInfo: $errorInfo"
            is ServiceError -> "ServiceError: $message, rCode: $rCode"
            is DataNotAvailable -> "DataNotAvailable: $message, rCode: $rCode, rMessage: $rMessage"
            is UrlEmpty -> "UrlEmpty: $message"
        }
    }
}
