/*
 * Bridges three JavaScript calls from a WebView page to native OAuth handling. Each entry point
 * ignores a null or empty JSON string, or a missing Activity, and otherwise hops to the UI thread.
 * There a companion helper parses the JSON with Gson into the matching value object and passes it
 * to the MemberJSOAuthCallback given at construction.
 */
package com.telvilia.mobile.platform.member.webview.webviewjs

import android.app.Activity
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WebViewMemberRequestOAuthInterface(private val activity: Activity?, private val jsOAuthCallback: MemberJSOAuthCallback) {

    @JavascriptInterface
    fun requestOAuth(oAuthDataEncoded: String?) {
        // The suppression covers the activity?. below, which the compiler treats as redundant
        // after this null check.
        @Suppress("UNNECESSARY_SAFE_CALL")
        if (oAuthDataEncoded.isNullOrEmpty() || activity == null) return

        // JavascriptInterface methods run off the main thread, so runOnUiThread posts this
        // runnable; parsing and the callback happen later on the UI thread, not within the
        // JavaScript call.
        activity?.runOnUiThread { dispatchOAuth(oAuthDataEncoded, this) }
    }

    @JavascriptInterface
    fun requestOAuthResult(callbackDataEncoded: String?) {
        @Suppress("UNNECESSARY_SAFE_CALL")
        if (callbackDataEncoded.isNullOrEmpty() || activity == null) return

        activity?.runOnUiThread { dispatchOAuthResult(callbackDataEncoded, this) }
    }

    @JavascriptInterface
    fun requestEmailForOAuth(emailOAuthDataEncoded: String?) {
        @Suppress("UNNECESSARY_SAFE_CALL")
        if (emailOAuthDataEncoded.isNullOrEmpty() || activity == null) return

        activity?.runOnUiThread { dispatchEmailOAuth(emailOAuthDataEncoded, this) }
    }

    companion object {
        const val JAVASCRIPT_NAME = "WebViewMemberRequestOAuthInterface"

        /**
         * Companion helpers can read the private jsOAuthCallback, so the instance is passed in
         * explicitly.
         */
        private fun dispatchOAuth(oAuthDataEncoded: String, interfaceInstance: WebViewMemberRequestOAuthInterface) {
            val oAuthDataVO = Gson().fromJson<OAuthDataVO>(oAuthDataEncoded, object : TypeToken<OAuthDataVO>() {}.type)
            interfaceInstance.jsOAuthCallback.requestOAuth(oAuthDataVO)
        }

        private fun dispatchOAuthResult(callbackDataEncoded: String, interfaceInstance: WebViewMemberRequestOAuthInterface) {
            val oAuthCallbackVO =
                Gson().fromJson<OAuthCallbackVO>(callbackDataEncoded, object : TypeToken<OAuthCallbackVO>() {}.type)
            interfaceInstance.jsOAuthCallback.requestOAuthResult(oAuthCallbackVO)
        }

        private fun dispatchEmailOAuth(emailOAuthDataEncoded: String, interfaceInstance: WebViewMemberRequestOAuthInterface) {
            val emailOAuthDataVO = Gson().fromJson<EmailOAuthDataVO>(emailOAuthDataEncoded, object : TypeToken<EmailOAuthDataVO>() {}.type)
            interfaceInstance.jsOAuthCallback.requestEmailForOAuth(emailOAuthDataVO)
        }
    }
}
