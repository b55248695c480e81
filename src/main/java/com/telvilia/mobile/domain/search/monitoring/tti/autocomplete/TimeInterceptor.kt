/*
 * Times one HTTP request through the network Interceptor callbacks and writes each phase into an
 * API profile, using SystemClock.elapsedRealtime() milliseconds. onStart stamps the start time and
 * tags the request with the trace header. onParse, onParseFinished, onResponse and onFinish each
 * set one range whose start comes from a timestamp stored by an earlier callback, so the ranges
 * are correct only when the network layer calls them in that order.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete

import android.os.SystemClock
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.HttpRequest
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.tti.metrics.Profile

class TimeInterceptor<T: Any> : Interceptor<T>() {

    private var startTime: Long = 0L
    private var responseTime: Long = 0L
    private var parseFinishTime: Long = 0L
    private var parseTime: Long = 0L
    private lateinit var profile: Profile.Api
    private lateinit var ixid: String

    override fun onStart(request: HttpRequest?) {
        startTime = SystemClock.elapsedRealtime()
        // The start time is recorded even for a null request, so later ranges still have a start.
        if (request == null) return
        if (ixid.isNotEmpty() && request.requestVO != null) {
            request.requestVO?.addHeader("X-Trace-Ix-ID", ixid)
        }
    }

    override fun onResponse(response: T?) {
        responseTime = SystemClock.elapsedRealtime()
        // The render range runs from the end of parsing to delivery of the response; if
        // onParseFinished never ran, it starts at 0.
        profile.setRenderRange(parseFinishTime, responseTime)
    }

    override fun onError(error: HttpNetworkError?) {
        profile.error = error
    }

    override fun onParse(
        code: Int,
        headers: MutableMap<String, MutableList<String>>?,
        body: ByteArray?,
        duration: Long,
        requestVO: HttpRequestVO?
    ) {
        parseTime = SystemClock.elapsedRealtime()
        // The DOM range is built from the reported duration rather than the clock: with startTime
        // 1000 and duration 200 it spans 1000 to 1200.
        profile.setDomRange(startTime, startTime + duration)
    }

    override fun onParseFinished(parsed: Any?) {
        parseFinishTime = SystemClock.elapsedRealtime()
        profile.setLayoutRange(parseTime, parseFinishTime)
    }

    override fun onFinish() {
        // The request range covers the time from response delivery to the end of the whole call.
        profile.setRequestRange(responseTime, SystemClock.elapsedRealtime())
    }

    companion object
}
