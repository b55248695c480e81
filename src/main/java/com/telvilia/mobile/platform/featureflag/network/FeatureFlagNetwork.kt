/*
 * Builds one Retrofit instance on a copy of the supplied client. The copy keeps that client's
 * interceptors and adds host rewriting, then header replacement.
 */
package com.telvilia.mobile.platform.featureflag.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class FeatureFlagNetwork(
    okHttpClient: () -> OkHttpClient = ::defaultOkHttpClient,
    baseUrlProvider: () -> String,
    requestHeader: () -> Map<String, String>

) {
    /**
     * baseUrlProvider is read once here for the fixed base URL and again on every request by
     * ReplaceHostInterceptor.
     */
    private val retrofit = retrofitBuilder {
        okHttpClient.invoke().newBuilder()
            .addInterceptor(ReplaceHostInterceptor(baseUrlProvider = baseUrlProvider))
            .addInterceptor(FeatureflagNetworkHeaderInterceptor( requestHeaders = requestHeader))
            .build()

    }.baseUrl(baseUrlProvider()).build()

    fun createService(clazz: Class<*>) = retrofit.create(clazz)
}
