/*
 * Calls page JavaScript through javascript: URLs and tears a WebView down in a fixed order.
 */
package com.telvilia.mobile.platform.webview.util

import android.view.ViewGroup
import android.webkit.WebView
import com.telvilia.mobile.platform.webview.config.WebViewInit
import java.util.Locale

object WebviewUtil {

    fun invokeJavascript(webView: WebView?, jsName: String, param: String) {
        if (webView == null) return

        val jsParam = StringBuilder().append("(").apply {
            append("'")
            append(escapeJsStringLiteral(param))
            append("'")
            append(")")
            append(";")
        }.toString()

        try {
            // Any exception from loadUrl is dropped, so a failed call is silent.
            webView.loadUrl("javascript:$jsName$jsParam")
        } catch (_: Exception) {
        }
    }

    private fun escapeJsStringLiteral(value: String): String {
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            when {
                c == '\\' -> sb.append("\\\\")
                c < ' ' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '%' || c == '&' ||
                    c == '\u2028' || c == '\u2029' -> sb.append("\\u%04x".format(Locale.ROOT, c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    fun destroyWebView(webView: WebView?, container: ViewGroup?) {
        webView?.run {
            // Pausing and stopping happen only when debugCheck returns true.
            if (WebViewInit.debugCheck.invoke()) {
                onPause()
                stopLoading()
            }
            clearWebViewHistory(webView)
            // This removes every child of the container, not only this WebView, and it runs before
            // destroy.
            container?.removeAllViews()
            destroy()
        }
    }

    fun clearWebViewHistory(webView: WebView?) {
        webView?.run {
            clearHistory()
            clearFormData()
        }
    }
}
