/*
 * Exposes three chat image calls to page JavaScript, logging each call and then handing it to a
 * WebviewLiveChatInterface.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.webviewjs

import android.webkit.JavascriptInterface

import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger

class WebAppLivechatJavaScriptInterface(private val webviewLiveChatInterface: WebviewLiveChatInterface) {

    /**
     * Bridge methods run on the WebView's background thread, not the UI thread, and the returned
     * String goes back to the calling script.
     */
    @JavascriptInterface
    fun getImageData(): String {
        WebViewJavaScriptLogger.logCurrentMethod()
        return webviewLiveChatInterface.getImageData()
    }

    @JavascriptInterface
    fun requestChoosePicture() {
        WebViewJavaScriptLogger.logCurrentMethod()
        webviewLiveChatInterface.requestChoosePicture()
    }

    @JavascriptInterface
    fun requestRunCamera() {
        WebViewJavaScriptLogger.logCurrentMethod()
        webviewLiveChatInterface.requestRunCamera()
    }

    companion object {
        const val JAVASCRIPT_NAME = "androidNativeImageInterface"
    }
}
