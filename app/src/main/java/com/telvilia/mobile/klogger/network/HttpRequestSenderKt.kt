/*
 * Shared OkHttp client used by the request sender; its pool keeps at most one idle connection for
 * 15 seconds.
 */
@file:JvmName("HttpRequestSenderKt")

package com.telvilia.mobile.klogger.network

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

internal val client = OkHttpClient.Builder()
    .connectTimeout(15, TimeUnit.SECONDS)
    .readTimeout(20, TimeUnit.SECONDS)
    .writeTimeout(20, TimeUnit.SECONDS)
    .connectionPool(ConnectionPool(1, 15, TimeUnit.SECONDS))
    .retryOnConnectionFailure(true)
    .build()
