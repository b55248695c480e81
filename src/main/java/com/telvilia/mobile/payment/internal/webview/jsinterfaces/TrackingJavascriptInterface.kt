/*
 * Lets the page send tracking data: logByPass and logEvent both wrap the JSON string in a
 * WebViewLogModel and hand it to trackingInterface.logEvent.
 */
package com.telvilia.mobile.payment.internal.webview.jsinterfaces

import android.webkit.JavascriptInterface

import com.telvilia.mobile.payment.internal.webview.logger.WebViewLogModel

internal class TrackingJavascriptInterface(private val trackingInterface: TrackingWebViewTrackingInterface) {

    @JavascriptInterface
    fun logByPass(jsonString: String?) {
        logTrackingModel(jsonString)
    }

    @JavascriptInterface
    fun logEvent(jsonString: String?) {
        logTrackingModel(jsonString)
    }

    private fun logTrackingModel(jsonString: String?) {
        // A null string from the page is dropped without logging anything.
        jsonString ?: return
        val model = WebViewLogModel(jsonString)
        trackingInterface.logEvent(model)
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangAppTracking"
    }
}
