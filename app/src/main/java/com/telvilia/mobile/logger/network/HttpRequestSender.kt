package com.telvilia.mobile.logger.network

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

/**
 * One client shared by every caller; the pool keeps at most one idle connection for 15 seconds.
 */
private val client = OkHttpClient.Builder()
    .connectTimeout(15, TimeUnit.SECONDS)
    .readTimeout(20, TimeUnit.SECONDS)
    .writeTimeout(20, TimeUnit.SECONDS)
    .connectionPool(ConnectionPool(1, 15, TimeUnit.SECONDS))
    .retryOnConnectionFailure(true)
    .build()

fun getClient(): OkHttpClient = client
