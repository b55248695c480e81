/*
 * Configures the payment webviews. It registers one JavaScript interface that passes page events
 * to the shared web event queue, and it hands URLs with either custom scheme prefix to the scheme
 * handler. Every other hook returns a default that does nothing.
 */
package com.telvilia.mobile.business.tw.payment.config

import android.app.Activity
import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.webview.common.webviewjs.WebEventInterface
import com.telvilia.mobile.payment.configuration.IWebviewConfigProvider
import com.telvilia.mobile.payment.configuration.IWebviewConfigProvider.DialogTheme

class WebviewConfigProvider( private val schemeHandler: SchemeHandler) : IWebviewConfigProvider {

    override fun getDialogTheme(): DialogTheme {
        return DialogTheme.DEFAULT
    }

    override fun getJavascriptInterfaces(context: Context?): Map<String, Any> {
        return HashMap<String, Any>().apply {
            // A new map is built on each call, so each webview gets its own interface instance.
            put("CoupangWebEvent", WebEventInterface{ sendWebEvent(it) })
        }
    }

    override fun onActivityResult(activity: Activity, webView: WebView, requestCode: Int, resultCode: Int): Boolean {
        return false
    }

    override fun shouldInterceptRequest(webView: WebView, request: WebResourceRequest): WebResourceResponse? {
        return null
    }

    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
        return false
    }

    /**
     * Only this overload routes custom schemes; the request overload returns false, so the webview
     * loads those URLs itself.
     */
    override fun shouldOverrideUrlLoading(activity: Activity, webView: WebView, url: String): Boolean {
        return when {
            // Either prefix hands the URL to the scheme handler, whose result says whether loading
            // was handled; other URLs load normally.
            url.startsWith("lightspeed:"),
            url.startsWith("coupang:") -> schemeHandler.handleUrl(activity, url)
            else -> false
        }
    }

    override fun updateSessionKeyByCookie(context: Context) {

    }

    override fun isWhiteListedWebUrl(url: String?): Boolean {
        return false
    }

    override fun isEnableLogJavascriptCall(): Boolean {
        return false
    }

    private fun sendWebEvent(event: WebEvent?) {
        // Null events from page scripts are dropped.
        if (event != null) {
            WebEventManager.getEventQueue().addEvent(event)
        }
    }
}
