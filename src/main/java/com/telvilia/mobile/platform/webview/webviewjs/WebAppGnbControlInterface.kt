/*
 * Exposes boolean show/hide toggles for the title bar to page JavaScript. Each toggle logs the
 * call, then posts an ITitleBarAction call to the activity's UI thread. JavaScript bridge methods
 * are not called on the main thread, so the view work has to be handed to runOnUiThread. A null
 * activity means nothing is posted, and a null titleBarAction makes the posted block do nothing.
 */
package com.telvilia.mobile.platform.webview.webviewjs

import android.app.Activity
import android.webkit.JavascriptInterface
import com.telvilia.mobile.platform.webview.logger.WebViewJavaScriptLogger
import com.telvilia.mobile.platform.webview.view.callback.ITitleBarAction

class WebAppGnbControlInterface(private val titleBarAction: ITitleBarAction?, private val activity: Activity?) {

    @JavascriptInterface
    fun showBackButton(show: Boolean) {
        WebViewJavaScriptLogger.logJavascriptCall()

        activity?.runOnUiThread {
            if (show) {
                titleBarAction?.showTitleBarBackBtn()
            } else {
                titleBarAction?.hideTitleBarBackBtn()
            }
        }
    }

    @JavascriptInterface
    fun showCloseButton(show: Boolean) {
        WebViewJavaScriptLogger.logJavascriptCall()

        activity?.runOnUiThread {
            if (show) {
                titleBarAction?.showTitleBarCloseBtn()
            } else {
                titleBarAction?.hideTitleBarCloseBtn()
            }
        }
    }

    @JavascriptInterface
    fun showGnbDim(show: Boolean) {
        WebViewJavaScriptLogger.logJavascriptCall()

        activity?.runOnUiThread {
            // showGnbDim and showShadowLine pass the flag straight through, while the other
            // toggles choose between separate show and hide methods.
            titleBarAction?.showGnbDim(show)
        }
    }

    @JavascriptInterface
    fun showShadowLine(show: Boolean) {
        WebViewJavaScriptLogger.logJavascriptCall()

        activity?.runOnUiThread {
            titleBarAction?.showShadowLine(show)
        }
    }

    @JavascriptInterface
    fun showTitleBar(show: Boolean) {
        WebViewJavaScriptLogger.logJavascriptCall()

        activity?.runOnUiThread {
            if (show) {
                titleBarAction?.showTitleBar()
            } else {
                titleBarAction?.hideTitleBar()
            }
        }
    }

    @JavascriptInterface
    fun showTitleBarCloseButton(show: Boolean) {
        WebViewJavaScriptLogger.logJavascriptCall()
        // Behaves exactly like showCloseButton. Both names stay callable from the page and reach
        // the same pair of actions.
        activity?.runOnUiThread {
            if (show) {
                titleBarAction?.showTitleBarCloseBtn()
            } else {
                titleBarAction?.hideTitleBarCloseBtn()
            }
        }
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangGnbControl"
    }
}
