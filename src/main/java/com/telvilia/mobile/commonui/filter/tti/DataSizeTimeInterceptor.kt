/*
 * Times one HTTP call for Time To Interact and reports the size of its response body. Each
 * callback stamps an elapsed-realtime field and writes a range into a Profile.Api that is handed
 * to the DataSizeLogger at construction. The logger therefore holds the profile while this
 * interceptor keeps filling it in. The ranges only make sense if onStart, onParse,
 * onParseFinished, onResponse and onFinish run in that order, since a skipped callback leaves its
 * field at 0.
 */
package com.telvilia.mobile.commonui.filter.tti

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.HttpRequest
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.tti.metrics.Profile

/**
 * Intercepts communication between client and server to measure data size, startTime, endTime, Time To Interact.
 */
class DataSizeTimeInterceptor(
    key: String,
    private val dataSizeLoggerHandler: DataSizeLogger,
    private val ixid: String?
) : Interceptor<JsonResponse>() {

    private val apiProfile: Profile.Api = Profile.Api().apply {
        label = key
    }

    /**
     * Registration happens in init, so the logger holds the profile before any network callback
     * fills it.
     */
    init {
        dataSizeLoggerHandler.registerApiProfile(apiProfile)
    }

    private var requestStartTime = 0L
    private var responseTime = 0L
    private var parseFinishTime = 0L
    private var parseStartTime = 0L

    override fun onError(error: HttpNetworkError) {
        apiProfile.error = error
    }

    override fun onFinish() {
        // The request range runs from the response stamp to now, so it starts at 0 if onResponse
        // never ran.
        apiProfile.setRequestRange(responseTime, SystemClockProvider.elapsedRealtime())
    }

    override fun onParse(index: Int, headers: Map<*, *>?, body: ByteArray?, time: Long, requestVO: HttpRequestVO) {
        parseStartTime = SystemClockProvider.elapsedRealtime()
        // A null body is logged as size 0.
        dataSizeLoggerHandler.addSizeToLog(body?.size ?: 0)
        // The range is built from the start stamp plus the passed time, e.g. a start of 1000 with
        // a time of 250 gives 1000 to 1250.
        apiProfile.setDomRange(requestStartTime, requestStartTime + time)
    }

    override fun onParseFinished(response: JsonResponse) {
        parseFinishTime = SystemClockProvider.elapsedRealtime()
        apiProfile.setLayoutRange(parseStartTime, parseFinishTime)
    }

    override fun onResponse(response: JsonResponse) {
        responseTime = SystemClockProvider.elapsedRealtime()
        apiProfile.setRenderRange(parseFinishTime, responseTime)
    }

    override fun onStart(request: HttpRequest?) {
        requestStartTime = SystemClockProvider.elapsedRealtime()
        if (request != null && !ixid.isNullOrEmpty()) {
            // tag the request with the interaction id
            request.requestVO?.addHeader(
                "X-Trace-Ix-ID",
                ixid
            )
        }

    }
}
