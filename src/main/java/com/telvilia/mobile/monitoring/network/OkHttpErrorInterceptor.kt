package com.telvilia.mobile.monitoring.network

import android.net.Uri
import com.telvilia.mobile.monitoring.AmpReporter
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports OkHttp responses with a 4xx or 5xx status, as NetworkErrorInterceptor does for the
 * app's own network layer. Calls that fail without a response are reported by
 * OkHttpEventListener.
 */
class OkHttpErrorInterceptor : Interceptor, INetworkErrorInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (enable() && response.code() in 400..599) {
            reportError(
                msg = "server or client error",
                url = chain.request().url().toString(),
                httpStatusCode = response.code().toLong(),
                rCode = null,
                errorCode = null
            )
        }
        return response
    }

    override fun reportError(msg: String?, url: String, httpStatusCode: Long?, rCode: String?, errorCode: String?) {
        reportNetworkError(msg, url, httpStatusCode, rCode, errorCode)
    }
}

/**
 * Sends one network error to AMP with the host and path of its url; a failure while reporting is
 * reported as a general error.
 */
internal fun reportNetworkError(msg: String?, url: String, httpStatusCode: Long?, rCode: String?, errorCode: String?) {
    try {
        val uri = Uri.parse(url)
        AmpReporter.reportNetworkError(
            message = msg,
            networkFields = NetworkFields(
                host = uri.host,
                path = uri.path,
                url = url,
                httpStatusCode = httpStatusCode,
                rCode = rCode,
                errorCode = errorCode
            )
        )
    } catch (e: Exception) {
        AmpReporter.reportError("NetworkErrorMonitoring exception", e)
    }
}
