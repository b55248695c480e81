/*
 * Generic counterpart of DataSizeTimeInterceptor that records the same timing ranges into a
 * Profile.Api. It logs no body size and reads SystemClock directly. It registers nothing itself,
 * so its profile has to reach a logger by other means.
 */
package com.telvilia.mobile.commonui.filter.tti

import android.os.SystemClock
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.HttpRequest
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.tti.metrics.Profile

/**
 * Intercepts communication between client and server to measure startTime, endTime, Time To Interact.
 */
class TimeInterceptor<T> : Interceptor<T>() {
    companion object

    /**
     * Must be assigned before any callback runs, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: Profile.Api

    private var ixid: String? = null

    private var requestStartTime = 0L
    private var responseTime = 0L
    private var parseFinishTime = 0L
    private var parseStartTime = 0L

    override fun onError(error: HttpNetworkError) {
        api.error = error
    }

    override fun onFinish() {
        api.setRequestRange(responseTime, SystemClock.elapsedRealtime())
    }

    override fun onParse(index: Int, headers: Map<*, *>?, body: ByteArray?, time: Long, requestVO: HttpRequestVO) {
        parseStartTime = SystemClock.elapsedRealtime()
        // Same derivation as the data-size interceptor: the range is the start stamp up to the
        // start stamp plus time.
        api.setDomRange(requestStartTime, requestStartTime + time)
    }

    override fun onParseFinished(response: T) {
        parseFinishTime = SystemClock.elapsedRealtime()
        api.setLayoutRange(parseStartTime, parseFinishTime)
    }

    override fun onResponse(response: T) {
        responseTime = SystemClock.elapsedRealtime()
        api.setRenderRange(parseFinishTime, responseTime)
    }

    override fun onStart(request: HttpRequest?) {
        requestStartTime = SystemClock.elapsedRealtime()
        // Copied into a local val because a var property cannot be smart-cast; after the
        // isNullOrEmpty check the local is a non-null String for addHeader.
        val ixid = ixid
        if (request != null && !ixid.isNullOrEmpty()) {
            // tag the request with the interaction id
            request.requestVO?.addHeader(
                "X-Trace-Ix-ID",
                ixid
            )
        }

    }
}
