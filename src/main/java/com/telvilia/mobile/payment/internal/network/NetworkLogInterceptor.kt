/*
 * An OkHttp interceptor that sends each request on unchanged and returns the response untouched.
 */
package com.telvilia.mobile.payment.internal.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkLogInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An IOException thrown by proceed propagates to the caller, as @Throws declares.
        val response = chain.proceed(request)

        // Request and response details are read but not used.
        val url = request.url.toString()
        val isSuccess = response.isSuccessful
        val status = response.code


        return response
    }
}
