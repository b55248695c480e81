/*
 * Exposes methods to page JavaScript through @JavascriptInterface so a page can clear history,
 * close the hosting activity, go back or close, and set text zoom. Bridge calls arrive off the UI
 * thread, so each method posts its work to the activity's UI thread, and the companion's private
 * helpers then touch the WebView or the activity. With a null activity every call does nothing;
 * with a null webView, going back finishes the activity instead.
 */
package com.telvilia.mobile.platform.webview.webviewjs

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.webview.logger.WebViewJavaScriptLogger

class WebViewInterface(
private val activity: Activity?,
private val webView: WebView?) {
    @JavascriptInterface
    fun clearHistory() {
        WebViewJavaScriptLogger.logJavascriptCall()

        val activity = this.activity
        if (activity != null) {
            // wvi hands this instance to the companion helpers, which read its private webView and
            // activity fields.
            val wvi = this
            activity.runOnUiThread {
                clearWebHistory(wvi)
            }
        }
    }

    @JavascriptInterface
    fun closeWebPage() {
        WebViewJavaScriptLogger.logJavascriptCall()

        val activity = this.activity
        if (activity != null) {
            activity.runOnUiThread {
                finishWithResult(activity)
            }
        }
    }

    @JavascriptInterface
    fun historyBackOrCloseWebPage() {
        WebViewJavaScriptLogger.logJavascriptCall()

        val activity = this.activity
        if (activity != null) {
            val wvi = this
            activity.runOnUiThread {
                goBackOrFinish(wvi)
            }
        }
    }

    @JavascriptInterface
    fun setTextZoom(textZoom: Int) {
        val activity = this.activity
        if (activity != null) {
            val wvi = this
            activity.runOnUiThread {
                setTextZoomOnUi(wvi, textZoom)
            }
        }
    }

    companion object {
/**
 * Also used as the log tag when going back fails.
 */
const val JAVASCRIPT_NAME: String = "CoupangWebView"
        private fun clearWebHistory(wvi: WebViewInterface) {
            val webView = wvi.webView
            if (webView != null) {
                webView.clearHistory()
            }
        }

        private fun finishWithResult(activity: Activity) {
            // RESULT_OK is set before finish so the caller receives it; historyBackOrCloseWebPage
            // finishes without setting a result.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        private fun goBackOrFinish(wvi: WebViewInterface) {
                // Exceptions from the WebView or from finish are caught and only logged at debug
                // level.
                try {
                    val webView = wvi.webView
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        val activity = wvi.activity
                        activity?.finish()
                    }
                } catch (e: Exception) {
                    L.d(JAVASCRIPT_NAME, e.message)
                }
        }

        private fun setTextZoomOnUi(wvi: WebViewInterface, textZoom: Int) {
            val webView = wvi.webView
            if (webView != null) {
                val settings = webView.getSettings()
                if (settings != null) {
                    settings.setTextZoom(textZoom)
                }
            }
        }
    }
}
