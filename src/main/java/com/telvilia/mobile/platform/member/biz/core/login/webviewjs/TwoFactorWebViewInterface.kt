/*
 * Exposes three methods to page JavaScript under JAVASCRIPT_NAME for the two-factor flow, each
 * taking a JSON string. Each call is logged, its payload is parsed into fields, and the result is
 * forwarded to the fragment view on the UI thread, because JavaScript interface calls arrive off
 * that thread. Parse failures are swallowed silently. With no activity, nothing is forwarded.
 */
package com.telvilia.mobile.platform.member.biz.core.login.webviewjs

import android.app.Activity
import android.webkit.JavascriptInterface
import com.telvilia.mobile.platform.member.biz.core.login.view.TwoFactorFragmentView
import com.telvilia.mobile.platform.webview.logger.WebViewJavaScriptLogger
import org.json.JSONException
import org.json.JSONObject

class TwoFactorWebViewInterface(
        private val activity: Activity?,
        private val twoFactorFragmentView: TwoFactorFragmentView
) {

    companion object {
        const val JAVASCRIPT_NAME = "CoupangTwoFactor"

        /**
         * Expects an object with a string url. The clear-history flag is set before loading, so
         * TwoFactorWebviewClient wipes history once that page finishes. A missing url skips both
         * steps.
         */
        private fun loadUrlFromJson(url: String?, tfwvi: TwoFactorWebViewInterface) {
            try {
                val loadUrl = JSONObject(url).getString("url")
                tfwvi.twoFactorFragmentView.setClearHistory(true)
                tfwvi.twoFactorFragmentView.loadWebViewUrl(loadUrl)
            } catch (ignore: NullPointerException) {
            } catch (ignore: JSONException) {
            }
        }

        private fun reactivateDormantOnUiThread(tfwvi: TwoFactorWebViewInterface, reactivateToken: String, isAutoLogin: Boolean) {
            tfwvi.twoFactorFragmentView.moveToReactivateDormant(reactivateToken, isAutoLogin)
        }

        /**
         * key, accountType and approvalStatus must all be present, or getString throws and nothing
         * is reported. isEnabledAutoLogin is optional and arrives as an empty string when absent.
         */
        private fun notifySuccessTwoFactor(key: String?, tfwvi: TwoFactorWebViewInterface) {
            try {
                val keyJson = JSONObject(key)
                tfwvi.twoFactorFragmentView.onSuccessTwoFactor (
                        keyJson.getString("key"),
                        keyJson.getString("accountType"),
                        keyJson.getString("approvalStatus"),
                        keyJson.optString("isEnabledAutoLogin")
                )
            } catch (ignore: NullPointerException) {
            } catch (ignore: JSONException) {
            }
        }
    }

    @JavascriptInterface
    fun clearHistory(url: String?) {
        WebViewJavaScriptLogger.logJavascriptCall()
        activity?.runOnUiThread {
            loadUrlFromJson(url, this@TwoFactorWebViewInterface)
        }
    }

    @JavascriptInterface
    fun moveToReactivateDormant(message :String?) {
        WebViewJavaScriptLogger.logJavascriptCall()
        // Unlike the other two methods, this one parses on the calling JavaScript thread and posts
        // only the forwarding step, so a bad payload is dropped before anything reaches the UI
        // thread. isAutoLogin must be readable as a boolean.
        try {
            val messageJson = JSONObject(message)
            val reactivateToken = messageJson.getString("reactivateToken")
            val isAutoLogin = messageJson.getBoolean("isAutoLogin")
            activity?.runOnUiThread {
                reactivateDormantOnUiThread(this@TwoFactorWebViewInterface, reactivateToken, isAutoLogin)
            }
        } catch (ignore :NullPointerException) {
        } catch (ignore :JSONException) {
        }
    }

    @JavascriptInterface
    fun successTwoFactor(key: String?) {
        WebViewJavaScriptLogger.logJavascriptCall()
        activity?.runOnUiThread { notifySuccessTwoFactor(key, this@TwoFactorWebViewInterface) }
    }
}
