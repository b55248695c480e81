/*
 * Lets the page start and stop the native progress bar; each call is logged through
 * WebViewJavaScriptLogger before being forwarded with true as its flag.
 */
package com.telvilia.mobile.payment.internal.webview.jsinterfaces

import android.webkit.JavascriptInterface

import com.telvilia.mobile.payment.internal.utils.WebViewJavaScriptLogger
import com.telvilia.mobile.payment.internal.webview.interfaces.WebViewProgressBarInterface

internal class WebAppProgressBarControlInterface(private val webViewProgressBarInterface: WebViewProgressBarInterface) {

    /**
     * 프로그레스바 시작
     */
    @JavascriptInterface
    fun startProgressBar() {
        WebViewJavaScriptLogger.logJavascriptCall()
        webViewProgressBarInterface.startProgressBar(true)
    }

    /**
     * 프로그레스바 종료
     */
    @JavascriptInterface
    fun stopProgressBar() {
        WebViewJavaScriptLogger.logJavascriptCall()
        // Nothing here pairs stops with starts; an unmatched stop is forwarded like any other.
        webViewProgressBarInterface.stopProgressBar(true)
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangProgressBarControl"
    }
}
