package com.telvilia.mobile.payment.internal.network

import com.telvilia.mobile.payment.configuration.IdentifierProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Adds the payment client's request headers to every request. The provider is read again on each
 * request.
 */
internal class NetworkHeaderInterceptor(
    private val requestHeadersProvider: IdentifierProvider<Map<String, String>>
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        requestHeadersProvider.provide()?.forEach { (name, value) ->
            builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
