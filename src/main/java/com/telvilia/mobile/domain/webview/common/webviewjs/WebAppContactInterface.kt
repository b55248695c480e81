/*
 * When page JavaScript calls openContact, logs the call and hands its callback string unchanged to
 * RequestContactInterface.showContactView.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.webkit.JavascriptInterface
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger

class WebAppContactInterface(private val requestContactInterface: RequestContactInterface) {
    companion object {
        const val JAVASCRIPT_NAME = "CoupangContact"
    }

    @JavascriptInterface
    fun openContact(callBack: String) {
        WebViewJavaScriptLogger.logCurrentMethod()
        requestContactInterface.showContactView(callBack)
    }
}
