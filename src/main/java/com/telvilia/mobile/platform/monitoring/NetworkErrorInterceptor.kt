/*
 * Turns failed HTTP calls and error responses into network error reports for the monitoring
 * reporter. Subclasses decide what counts as an error response and how to read its code. onError
 * sorts transport failures by status code, while onResponse checks delivered responses. Both
 * callbacks return early when disabled or when the request URL exactly matches an ignored URL.
 * They then pass the type, URL, status, response code and error code to reportError, which splits
 * the URL into host and path.
 */
package com.telvilia.mobile.platform.monitoring

import android.net.Uri
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.monitoring.network.INetworkErrorInterceptor
import com.telvilia.mobile.monitoring.network.NetworkFields
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.network.core.error.HttpNetworkError

/**
 * T is the response type given to onResponse, and only the two abstract methods interpret it.
 */
abstract class NetworkErrorInterceptor<T> : Interceptor<T>(), INetworkErrorInterceptor {

    /**
     * 에러 리포트에서 제외하는 URL 목록
     */
    private val ignoredUrls = setOf(
            "https://api.shop.example/v3/abtest/tracking",
            "https://api.shop.example/v3/sns/notification"
    )

    /**
     * Called even when response is null, so implementations must accept null.
     */
    abstract fun isErrorResponse(response: T?): Boolean
    /**
     * Only called after isErrorResponse returned true for the same response.
     */
    abstract fun extractResponseCode(response: T?): String

    /**
     * Uses the INetworkErrorInterceptor implementation of enable as the switch for both callbacks.
     */
    override fun enable(): Boolean = super<INetworkErrorInterceptor>.enable()

    override fun onError(e: HttpNetworkError?, vo: HttpRequestVO?) {
        if (!enable()) {
            return
        }
        // Matching is exact string equality, so the same endpoint with a query string is still
        // reported. Because forEach is inline, return exits onError itself.
        ignoredUrls.forEach {
            if (it == vo?.url) {
                return
            }
        }
        // Any Exception raised while sorting or reporting is swallowed and does not leave the
        // callback.
        try {
            e?.let { connectionError ->
                when {
                    // Only 400 to 599 are reported with a status code. For example, 503 lands
                    // here, while 302 matches neither branch and produces no report.
                    connectionError.statusCode in 400..599 -> {
                        vo?.url?.let { url ->
                            reportError(
                                    type = "server or client error",
                                    url = url,
                                    statusCode = connectionError.statusCode.toLong(),
                                    rCode = null,
                                    errorCode = null
                            )
                        } ?: run {
                            // Reached when vo or its url is null; this is sent as a plain error,
                            // not a network error.
                            AmpReporter.reportError("HttpRequestVO is null", IllegalStateException("HttpRequestVO is null"))
                        }
                    }
                    // Zero or negative status codes are reported under the connection error type.
                    // Unlike the branch above, a missing URL here produces no report.
                    connectionError.statusCode <= 0 -> {
                        vo?.url?.let { url ->
                            val errorCode = connectionError?.cause?.javaClass?.canonicalName ?: connectionError?.javaClass?.simpleName
                            reportError(
                                    type = "connection error",
                                    url = url,
                                    statusCode = null,
                                    rCode = null,
                                    errorCode = errorCode
                            )
                        }
                    }
                }
            } ?: run {
                AmpReporter.reportError("HttpNetworkError is null", IllegalStateException("HttpNetworkError is null"))
            }

        } catch (exception: Exception) {
            //DO NOTHING
        }
    }

    override fun onResponse(response: T?, vo: HttpRequestVO?) {
        if (!enable()) {
            return
        }
        ignoredUrls.forEach {
            if (it == vo?.url) {
                return
            }
        }
        try {
            // No status code is involved here; the response body alone decides, and its code goes
            // into rCode.
            if (isErrorResponse(response)) {
                vo?.url?.let { url ->
                    reportError(
                            type = "response rCdoe error",
                            url = url,
                            statusCode = null,
                            rCode = extractResponseCode(response),
                            errorCode = null
                    )
                } ?: run {
                    AmpReporter.reportError("HttpRequestVO is null", IllegalStateException("HttpRequestVO is null"))
                }
            }
        } catch (exception: Exception) {
            //DO NOTHING
        }
    }

    /**
     * Both callbacks end here. A failure while building or sending the report is itself reported
     * as a generic error instead of being thrown.
     */
    override fun reportError(type: String?, url: String, statusCode: Long?, rCode: String?, errorCode: String?) {
        try {
            // Uri.parse does not validate, so host and path may be null for an unusual URL and are
            // passed on as they are.
            val uri = Uri.parse(url)
            AmpReporter.reportNetworkError(
                    message = type,
                    networkFields = NetworkFields(
                            host = uri.host,
                            path = uri.path,
                            url = url,
                            httpStatusCode = statusCode,
                            rCode = rCode,
                            errorCode = errorCode
                    )
            )
        } catch (e: Exception) {
            AmpReporter.reportError("NetworkErrorMonitoring exception", e)
        }
    }
}
