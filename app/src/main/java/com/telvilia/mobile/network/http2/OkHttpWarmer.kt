package com.telvilia.mobile.network.http2

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Opens connections to the API hosts at startup, ahead of the first request. With the fix
 * enabled, the warmed client is kept and OkHttpStack builds on it and its connection pool, so its
 * requests reuse the open connections; without it only DNS and TLS setup are warmed.
 */
object OkHttpWarmer {

    private const val STATUS_NOT_STARTED = "NOT_STARTED"
    private const val STATUS_STARTED = "STARTED"
    private const val STATUS_COMPLETED = "COMPLETED"
    private const val STATUS_FAILED = "FAILED"

    @Volatile
    private var warmedClient: OkHttpClient? = null

    @Volatile
    private var warmUpStatus = STATUS_NOT_STARTED

    /**
     * A new builder over the warmed client, sharing its pool; null until warmUp has run with the fix.
     */
    fun getClientBuilder(): OkHttpClient.Builder? = warmedClient?.newBuilder()

    fun isConnectionPoolReady(): Boolean = warmedClient != null

    fun getConnectionPool(): ConnectionPool? = warmedClient?.connectionPool()

    fun getWarmUpStatus(): String = warmUpStatus

    /**
     * Sends one HEAD request to each host in the background. The status turns COMPLETED when all
     * of them are answered, FAILED as soon as one fails.
     */
    fun warmUp(hosts: List<String>, isFixEnabled: Boolean) {
        val client = OkHttpClient.Builder().connectionPool(ConnectionPool()).build()
        if (isFixEnabled) {
            warmedClient = client
        }
        warmUpStatus = STATUS_STARTED
        val remaining = AtomicInteger(hosts.size)
        hosts.forEach { host ->
            val request = Request.Builder().url("https://$host/").head().build()
            client.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.close()
                    if (remaining.decrementAndGet() == 0 && warmUpStatus == STATUS_STARTED) {
                        warmUpStatus = STATUS_COMPLETED
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    warmUpStatus = STATUS_FAILED
                }
            })
        }
    }
}
