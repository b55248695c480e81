/*
 * Lets page JavaScript start and stop the host's progress bar. Each call logs itself, then posts
 * the matching WebViewProgressBarInterface method to the activity's UI thread. Nothing happens
 * when activity or progressBarInterface is null.
 */
package com.telvilia.mobile.platform.webview.webviewjs

import android.app.Activity
import android.webkit.JavascriptInterface
import com.telvilia.mobile.platform.webview.logger.WebViewJavaScriptLogger
import com.telvilia.mobile.platform.webview.view.callback.WebViewProgressBarInterface

class WebAppProgressBarControlInterface(private val activity: Activity?, private val progressBarInterface: WebViewProgressBarInterface?) {

    @JavascriptInterface
    fun startProgressBar() {
        WebViewJavaScriptLogger.logJavascriptCall()

        try {
            // The try covers only the posting. When posted from the bridge thread, an exception
            // thrown inside the block surfaces later on the UI thread, outside this catch.
            activity?.runOnUiThread { progressBarInterface?.startProgressBar() }
        } catch (e: Exception) {
            // ignored
        }
    }

    @JavascriptInterface
    fun stopProgressBar() {
        WebViewJavaScriptLogger.logJavascriptCall()

        try {
            activity?.runOnUiThread { progressBarInterface?.stopProgressBar() }
        } catch (e: Exception) {
            // ignored
        }
    }

    companion object {

        @Suppress("Unused")
        const val JAVASCRIPT_NAME = "CoupangProgressBarControl"
    }
}
