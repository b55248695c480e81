/*
 * Gives page JavaScript one method per title bar action, plus setters for the title text and for
 * the back and close button actions. Each method logs the call. The show, hide and setTitleName
 * calls are posted to the activity's UI thread. The two action setters instead call titleBarAction
 * directly on the calling thread. A null titleBarAction makes every call a no-op, and a null
 * activity also drops the posted calls.
 */
package com.telvilia.mobile.platform.webview.webviewjs

import android.app.Activity
import android.webkit.JavascriptInterface
import com.telvilia.mobile.platform.webview.logger.WebViewJavaScriptLogger
import com.telvilia.mobile.platform.webview.view.callback.ITitleBarAction

class WebAppTitleBarInterface(
    private val titleBarAction: ITitleBarAction?,
    private val activity: Activity?
) {

    @JavascriptInterface
    fun hideTitleBar() {
        WebViewJavaScriptLogger.logJavascriptCall()
        activity?.runOnUiThread { titleBarAction?.hideTitleBar() }
    }

    @JavascriptInterface
    fun hideTitleBarBackBtn() {
        WebViewJavaScriptLogger.logJavascriptCall()
        activity?.runOnUiThread { titleBarAction?.hideTitleBarBackBtn() }
    }

    @JavascriptInterface
    fun hideTitleBarCloseBtn() {
        WebViewJavaScriptLogger.logJavascriptCall()
        activity?.runOnUiThread { titleBarAction?.hideTitleBarCloseBtn() }
    }

    @JavascriptInterface
    fun setTitleBarBackBtnAction(type: String?) {
        WebViewJavaScriptLogger.logJavascriptCall()

        // Unlike the show and hide calls, this runs on the bridge thread. A null type means
        // setTitleBarBackBtnAction is not called at all.
        type?.let {
            titleBarAction?.setTitleBarBackBtnAction(it)
        }
    }

    @JavascriptInterface
    fun setTitleBarCloseBtnAction(type: String?) {
        WebViewJavaScriptLogger.logJavascriptCall()

        type?.let {
            titleBarAction?.setTitleBarCloseBtnAction(it)
        }
    }

    @JavascriptInterface
    fun setTitleName(name: String?) {
        WebViewJavaScriptLogger.logJavascriptCall()
        // A null name is passed on as is, unlike the action setters, so ITitleBarAction decides
        // how to handle it.
        activity?.runOnUiThread { titleBarAction?.setTitleName(name) }
    }

    @JavascriptInterface
    fun showTitleBarBackBtn() {
        WebViewJavaScriptLogger.logJavascriptCall()
        activity?.runOnUiThread { titleBarAction?.showTitleBarBackBtn() }
    }

    @JavascriptInterface
    fun showTitleBarCloseBtn() {
        WebViewJavaScriptLogger.logJavascriptCall()
        activity?.runOnUiThread { titleBarAction?.showTitleBarCloseBtn() }
    }

    @JavascriptInterface
    fun showTitlebar() {
        WebViewJavaScriptLogger.logJavascriptCall()
        // Page scripts must call this with a lowercase b in showTitlebar, unlike the other show
        // methods.
        activity?.runOnUiThread { titleBarAction?.showTitleBar() }
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangSyncTitle"
    }
}
