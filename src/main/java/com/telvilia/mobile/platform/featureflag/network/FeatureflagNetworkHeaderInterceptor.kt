/*
 * Sets each outgoing request's headers from a provider that is invoked per request, so the values
 * can change between calls.
 */
package com.telvilia.mobile.platform.featureflag.network

import com.telvilia.mobile.platform.featureflag.Utils.Debugger

import java.io.IOException

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class FeatureflagNetworkHeaderInterceptor(
    private val requestHeaders: () -> Map<String, String>
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val original = chain.request()
            // Request customization:
            val builder: Request.Builder = original.newBuilder()
                .headers(Headers.of(requestHeaders.invoke()))

            val request: Request = builder.build()
            chain.proceed(request)
        } catch (e: Exception) {
            Debugger.logError(e)
            // Non-IO failures, such as an invalid header name or value, are wrapped so they reach
            // callers as an IOException.
            if (e is IOException) throw e
            throw IOException(e)
        }
    }
}
