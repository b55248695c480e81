/*
 * Inspects parsed HTTP responses and, for requests carrying a cache flag, records on the TTI
 * logger whether the connection was reused. For new connections it also records the establish time
 * from an internal response header.
 */
package com.telvilia.mobile.domain.home.monitoring.logger

import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.tti.TtiLogger

class HomeConnectionReuseInterceptor(private val ttiLogger: TtiLogger?) : Interceptor<Any>() {

    companion object {
        private const val INTERNAL_CONNECTION_ESTABLISH_TIME_HEADER = "X-Internal-Connection-Establish-Time"
    }

    override fun onParse(statusCode: Int, headers: Map<String, Any>?, body: ByteArray?, timestamp: Long, request: HttpRequestVO?) {
        // Requests without a cache flag are not tracked at all; whether the flag is set is read as
        // the reuse status.
        if (request?.cacheFlag == null)
            return

        val isHomeApiConnectionReuse = request.isCacheFlagSet
        ttiLogger?.putExtra("api_connection_reuse_status", isHomeApiConnectionReuse.toString())

        if (!isHomeApiConnectionReuse) {
            // The header value is cast to String; when the header is absent, only the reuse status
            // is recorded.
            val internalConnectionEstablishTime = headers?.get(INTERNAL_CONNECTION_ESTABLISH_TIME_HEADER) as String?

            if (internalConnectionEstablishTime != null) {
                ttiLogger?.putExtra("api_connection_time", internalConnectionEstablishTime)
                L.d("Connection-Reuse", "homeApiConnectionReuse = false, establishTime = ${internalConnectionEstablishTime}ms")
            } else {
                L.d("Connection-Reuse", "homeApiConnectionReuse = false")
            }
        } else {
            L.d("Connection-Reuse" , "homeApiConnectionReuse = true")
        }
    }

}
