/*
 * Supplies FeatureFlagNetwork's Retrofit builder, which has an RxJava3 call adapter and a Gson
 * converter. It also supplies a default OkHttp client with 15000 ms connect, read and write
 * timeouts.
 */
@file:JvmName("FeatureFlagNetworkKt")

package com.telvilia.mobile.platform.featureflag.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

fun retrofitBuilder(okHttpClient: () -> OkHttpClient) = buildRetrofitBuilder(okHttpClient)

fun defaultOkHttpClient() = buildOkHttpClient()

private fun buildRetrofitBuilder(
    okHttpClient: () -> OkHttpClient
) :Retrofit.Builder {

    // No base URL is set here, so the caller must add one before build(), as FeatureFlagNetwork
    // does.
    return Retrofit.Builder()
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient.invoke())
}

private fun buildOkHttpClient(): OkHttpClient
{
    return OkHttpClient.Builder()
        .addInterceptor(RetrofitTimeOutInterceptor())
        .retryOnConnectionFailure(true)
        .connectTimeout(NetworkConstants.HTTP_CONNECTION_TIME_OUT, TimeUnit.MILLISECONDS)
        .writeTimeout(NetworkConstants.HTTP_CONNECTION_TIME_OUT, TimeUnit.MILLISECONDS)
        .readTimeout(NetworkConstants.HTTP_CONNECTION_TIME_OUT, TimeUnit.MILLISECONDS)
        .build()
}
