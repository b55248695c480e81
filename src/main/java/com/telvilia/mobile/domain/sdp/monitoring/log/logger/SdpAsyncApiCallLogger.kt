/*
 * Defines a single callback that reports the outcome of an asynchronous SDP API call. Each outcome
 * is a sealed subtype that carries the visit key, the call's data and a fixed status string.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger

interface SdpAsyncApiCallLogger {
    fun reportEvent(status: SdpApiCallStatus)

    sealed class SdpApiCallStatus(val status: String) {
        data class Success(
            val sdpVisitKey: String?,
            val data: Any,
            val extraData: Any?
        ) : SdpApiCallStatus("SUCCESS")

        // Only Error carries a throwable; Success carries optional extra data instead.
        data class Error(
            val sdpVisitKey: String?,
            val data: Any,
            val error: Throwable
        ) : SdpApiCallStatus("ERROR")

        data class Cancelled(
            val sdpVisitKey: String?,
            val data: Any
        ) : SdpApiCallStatus("CANCELLED")

        data class Skipped(
            val sdpVisitKey: String?,
            val data: Any,
        ) : SdpApiCallStatus("SKIPPED")
    }
}
