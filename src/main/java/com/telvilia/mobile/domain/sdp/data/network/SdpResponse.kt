/*
 * Sealed result of an SDP network call: a raw response still to be parsed (status, headers, body
 * bytes, timestamp, request), a failure wrapping a throwable, or a success value.
 */
package com.telvilia.mobile.domain.sdp.data.network

import com.telvilia.mobile.network.HttpRequestVO

sealed class SdpResponse {
    class Parse(
        private val statusCode: Int,
        private val headers: Map<*, *>?,
        val body: ByteArray?,
        private val timestamp: Long,
        private val request: HttpRequestVO?
    ) : SdpResponse()

    data class Error(
        val throwable: Throwable
    ) : SdpResponse()

    data class Success<T>(
        val data: Any?
    ) : SdpResponse()
}
