/*
 * A script bridge that the page calls with a TTI event as a JSON string. The string is parsed with
 * the shared Gson into a WebTtiEvent and stamped with the device's elapsed time at arrival. The
 * event is then passed to the TTI listener. If the string is empty or not valid JSON, no event is
 * sent, and the failure goes to the optional bridge error listener.
 */
package com.telvilia.mobile.domain.plp.hybrid.webview.view

import android.webkit.JavascriptInterface

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.domain.plp.hybrid.webview.monitor.tti.WebViewTtiEventListener
import com.telvilia.mobile.domain.plp.hybrid.webview.monitor.tti.dto.WebTtiEvent
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppJsBridgeError
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppJsBridgetErrorListener
import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class WebAppMonitoringInterface(private val commonGsonProvider: CommonGsonProvider,
                                private val webViewTtiEventListener: WebViewTtiEventListener,
                                private val jsBridgeErrorListener: WebAppJsBridgetErrorListener?) {

    companion object {
        /**
         * The name ProductListHybridWebView registers this bridge under, and so the name page
         * script calls it by.
         */
        const val JAVASCRIPT_NAME = "CoupangWebMonitoring"
    }

    /**
     * Fetched on the first call rather than at construction, then reused for every later event.
     */
    private val gson: Gson by lazy {
        commonGsonProvider.defaultGson
    }

    /**
     * Invoked from page JavaScript on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun ttiEvent(templateText: String?) {
        L.log("WebViewMonitor", "webview ttiEvent: $templateText")
        // Empty input and parse failures are reported as JS bridge errors
        val onError: (Throwable) -> Unit = {
            jsBridgeErrorListener?.onJsBridgeError(
                WebAppJsBridgeError("ttiEvent", it.message)
            )
        }
        // Stays null after any failure, which keeps the apply block from forwarding anything.
        var event: WebTtiEvent? = null
        if (!templateText.isNullOrEmpty()) {
            try {
                event = gson.fromJson(templateText, WebTtiEvent::class.java)
            } catch (e: JsonSyntaxException) {
                onError(e)
            }
        } else {
            onError(Throwable("empty json string"))
        }
        event?.apply {
            // Replaces any elapsedRealtime read from the JSON with the time the event reached the
            // app.
            this.elapsedRealtime = SystemClockProvider.elapsedRealtime()
            webViewTtiEventListener.onWebViewTtiEvent(this)
        }
    }
}
