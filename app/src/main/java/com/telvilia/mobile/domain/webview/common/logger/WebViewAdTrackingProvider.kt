package com.telvilia.mobile.domain.webview.common.logger

import org.json.JSONException

/**
 *  광고 트랙킹 (webview에서 만들어지는) logger 제공.
 */
interface WebViewAdTrackingProvider {

    /**
     * Callers must handle JSONException; delay is 0 when omitted.
     */
    @Throws(JSONException::class)
    fun createTracking(key : String, delay : Long = 0) : WebViewAdTracking
}
