/*
 * Takes cart-refresh notices from WebView JavaScript. notifyRefresh queues a timestamped WebEvent
 * on the WebEventManager queue only when the JSON's eventName is "cart.refresh".
 * notifyRefreshCartCount forwards to the optional listener.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.webkit.JavascriptInterface

import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger

import org.json.JSONException
import org.json.JSONObject

/**
 * 장바구니 갱신 WebView 추가 JavaScript interface
 */
class WebAppCartRefreshInterface(private val listener: WebAppCartRefreshListener? = null) {

    companion object {
        const val JAVASCRIPT_NAME = "CoupangCartRefresh"
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun notifyRefresh(json: String?) {
        // Null and empty input return before logging, so only non-empty calls are logged.
        json ?: return

        if (json.isEmpty()) {
            return
        }

        WebViewJavaScriptLogger.logCurrentMethod()

        // A JSONException from malformed JSON or a missing eventName is not caught and leaves this
        // method.
        val eventName = JSONObject(json).getString("eventName")

        if (eventName != "cart.refresh") {
            return
        }

        WebEventManager.getEventQueue().addEvent(WebEvent(eventName, null, System.currentTimeMillis()))
    }

    @JavascriptInterface
    fun notifyRefreshCartCount() {
        WebViewJavaScriptLogger.logCurrentMethod()
        listener?.onRefreshCartCount()
    }
}
