package com.telvilia.mobile.platform.member.network

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the member module's request headers to every request. The provider is read again on each
 * request; a null value is sent as an empty header value.
 */
class MemberNetworkHeaderInterceptor(
    private val requestHeaders: () -> Map<String, Any?>?
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        requestHeaders.invoke()?.forEach { (name, value) ->
            builder.header(name, value?.toString() ?: "")
        }
        return chain.proceed(builder.build())
    }
}
