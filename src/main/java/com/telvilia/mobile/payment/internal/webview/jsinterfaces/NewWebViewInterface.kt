/*
 * Forwards each page call one to one to the matching IWebViewInterface method, adding true as the
 * last argument of every call except allowHwBackKey, which passes only its flag.
 */
package com.telvilia.mobile.payment.internal.webview.jsinterfaces

import android.webkit.JavascriptInterface

import com.telvilia.mobile.payment.internal.webview.interfaces.IWebViewInterface

internal class NewWebViewInterface(private val webViewInterface: IWebViewInterface) {
    // 하드웨어 Back key 이벤트 허용 여부 설정
    @JavascriptInterface
    fun allowHwBackKey(allowHWBackKey: Boolean) {
        webViewInterface.allowHwBackKey(allowHWBackKey)
    }

    @JavascriptInterface
    fun clearHistory() {
        webViewInterface.clearHistory(true)
    }

    @JavascriptInterface
    fun closeWebPage() {
        webViewInterface.closeWebPage(true)
    }

    @JavascriptInterface
    fun historyBackOrCloseWebPage() {
        webViewInterface.historyBackOrCloseWebPage(true)
    }

    @JavascriptInterface
    fun setTextZoom(textZoom: Int) {
        // textZoom is passed through as given, with no range check here.
        webViewInterface.setTextZoom(textZoom, true)
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangWebView"
    }
}
