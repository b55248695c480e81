/*
 * Steps the WebView back one history entry and returns true, or returns false when it has no
 * history.
 */
package com.telvilia.mobile.payment.internal.webview.interfaces

import android.webkit.WebView

internal class DefaultBackActionHandler : BackActionHandler {

    override fun handleBack(webView: WebView): Boolean {
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }
}
