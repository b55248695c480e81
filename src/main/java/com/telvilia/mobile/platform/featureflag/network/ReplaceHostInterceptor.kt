/*
 * Points each request at the scheme and host that baseUrlProvider returns at call time and keeps
 * the request's path and query. This way the target can change after Retrofit was built with a
 * fixed base URL.
 */
package com.telvilia.mobile.platform.featureflag.network

import com.telvilia.mobile.platform.featureflag.Utils.Debugger

import java.io.IOException

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class ReplaceHostInterceptor(private val baseUrlProvider: () -> String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            // A base URL that cannot be parsed leaves the request unchanged instead of failing it.
            val defUrl = HttpUrl.parse(baseUrlProvider.invoke()) ?: return chain.proceed(chain.request())
            val request = chain.request()
            // Processing a request
            val url = request.url().newBuilder()
                .scheme(defUrl.scheme())
                .host(defUrl.host())
                .build()
            chain.proceed(request.newBuilder().url(url).build())
        } catch (e: Exception) {
            Debugger.logError(e)
            // Other exceptions are logged and wrapped as IOException, the only checked type
            // intercept declares.
            if (e is IOException) throw e
            throw IOException(e)
        }
    }
}
