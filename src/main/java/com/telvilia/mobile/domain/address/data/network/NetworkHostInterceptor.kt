/*
 * Rewrites the host of each outgoing request to the current ecommerce base URL and merges in
 * headers from HeaderProvider before passing the request on. The base URL is read on every
 * request, so a change in the entrance service takes effect without rebuilding the client.
 */
package com.telvilia.mobile.domain.address.data.network

import com.telvilia.mobile.domain.intro.common.entrance.EntranceService
import com.telvilia.mobile.domain.intro.common.entrance.model.NetworkService
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Response

class NetworkHostInterceptor(
    private val entranceService: EntranceService,
    private val headerProvider: HeaderProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val host = entranceService.getBaseUrl(NetworkService.ECOMMERCE) ?: ""
        // When scheme and host already match the base URL, the URL is kept as is.
        val finalUrl = if ("${url.scheme}://${url.host}" == host) {
            url.toString()
        } else {
            url.toString().replace("${url.scheme}${url.host}", host, false)
        }

        val headerMap = HashMap<String, String>()
        request.headers.forEach { headerPair ->
            headerMap[headerPair.first] = headerPair.second
        }
        // Provider headers are written after the request's own, so a provider value replaces a
        // same-named original; repeated request header names keep only their last value.
        headerProvider.provideHeader().forEach { headerEntry ->
            headerMap[headerEntry.key] = headerEntry.value
        }

        val newRequest = request.newBuilder()
            .url(finalUrl)
            .headers(headerMap.toHeaders())
            .build()
        return chain.proceed(newRequest)
    }
}
