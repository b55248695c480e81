/*
 * Lets the page request a snackbar: each call is logged, then the message, null included, goes to
 * the optional snackBarListener.
 */
package com.telvilia.mobile.payment.internal.webview.jsinterfaces

import android.webkit.JavascriptInterface

import com.telvilia.mobile.payment.internal.utils.WebViewJavaScriptLogger

internal class WebAppInterface(private val snackBarListener: SnackBarListener?) {

    /**
     * 스낵바 표시
     * @param:message 스낵바를 통해 노출시킬 메세지
     */
    @JavascriptInterface
    fun showSnackBar(message: String?) {
        WebViewJavaScriptLogger.logJavascriptCall()
        // With no listener the call is logged but shows nothing.
        snackBarListener?.onCalled(message)
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangApp"
    }
}
