/*
 * Checks each outgoing request URL with the validator inside an OkHttp interceptor chain. A valid
 * URL goes on unchanged. An invalid URL is logged as a tracking event with its query removed. The
 * request is then still sent, but with two headers taken off first.
 */
package com.telvilia.mobile.common.network

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.network.schema.InvalidRequestUrlTracking
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.network.core.UrlValidator
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ApiUrlValidationInterceptor(private val validator: UrlValidator) : Interceptor {
    /**
     * Drops the query string before logging. If parsing or rebuilding throws, the full URL is
     * returned unchanged, so its query then reaches the log.
     */
    private fun stripQuery(url: String): String {
        return try {
            UriProxy.parse(url).buildUpon().clearQuery().build().toString()
        } catch (e: Exception) {
            url
        }
    }

    private fun trackInvalidUrl(url: String) {
        val event = InvalidRequestUrlTracking.Builder()
            .setUrl(stripQuery(url))
            .build()

        FluentLogger.createEventBuilder()
            .withModel(event)
            .send()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = originalRequest.url().toString()

        // Only URLs the validator rejects are logged or altered.
        if (validator.isValid(url)) {
            return chain.proceed(originalRequest)
        }

        trackInvalidUrl(url)

        // The request is not blocked, only stripped of the Authorization header and one app
        // header, so those values never go to a rejected URL.
        val newRequest = originalRequest
                .newBuilder()
                .removeHeader("coupang-app")
                .removeHeader("Authorization")
                .build()

        return chain.proceed(newRequest)
    }
}
