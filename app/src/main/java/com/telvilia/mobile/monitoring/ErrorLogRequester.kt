/*
 * Sends each ErrorLog as JSON to a report endpoint through a shared Volley queue, switching
 * between production and development URLs by debug mode.
 */
package com.telvilia.mobile.monitoring

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.telvilia.mobile.monitoring.internal.LogRequester

internal class ErrorLogRequester(private val queue: RequestQueue) : LogRequester {

    private var url = URL_PRODUCT

    fun setDebugMode(isEnabled: Boolean) {
        url = if (isEnabled) URL_DEVELOP else URL_PRODUCT
    }

    override fun request(error: ErrorLog) {
        val request = ErrorLogRequest(url, error.toJson())
        // A 2500 ms timeout with zero retries, so each report is tried only once.
        val retry = DefaultRetryPolicy(2500, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        request.retryPolicy = retry
        queue.add(request)
    }

    companion object {

        const val URL_PRODUCT = "https://jslog.shop.example/v1/report"
        const val URL_DEVELOP = "https://jslog-dev.shop.example/v1/report"
    }

}
