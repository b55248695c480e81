/*
 * Hands the WebView and jsCallbackName to callJavascript and always returns true, so the back
 * press counts as handled even when the page has no history.
 */
package com.telvilia.mobile.payment.internal.webview.interfaces

import android.webkit.WebView

import com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint.rocketpay.RocketpayJavascript

internal class JsCallbackBackActionHandler(private val jsCallbackName: String) : BackActionHandler {
    override fun handleBack(webView: WebView): Boolean {
        RocketpayJavascript.callJavascript(webView, jsCallbackName)
        return true
    }
}
