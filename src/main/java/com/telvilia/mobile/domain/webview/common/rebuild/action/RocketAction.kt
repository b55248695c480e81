/*
 * Handles URIs that the injected wrapper claims as its own host, and reports whether the WebView
 * should treat them as consumed. action() first steps the WebView back when the host is
 * rocketpayAction. It then either returns a verification token to the calling activity and closes
 * that activity, or passes the URI to handleRocketpayUri, which consults the wrapper from the Hilt
 * entry point.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.webview.common.WebViewEntrypoint
import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView

import dagger.hilt.android.EntryPointAccessors

class RocketAction(
    private val context: Context,
    private val webView: WebView,
    private val webviewFragmentView: EcommerceWebviewFragmentView,
    private val uri: Uri
) : IWebviewAction {

    /**
     * The goBack step runs before, and independently of, whichever branch below is taken.
     */
    override fun action(): Boolean {
        if ("rocketpayAction" == uri.host) {
            webView.goBack()
        }
        // True is returned even when the fragment has no activity, in which case the token is
        // never delivered.
        return if (SchemeUtil.isAppSchemeHost(uri, "rocketpayVerificationTokenUpdate")) {
            val resultIntent = Intent()
            resultIntent.putExtra("name_verification_token_update", uri.getQueryParameter("verificationToken"))
            val fragment = webviewFragmentView.getFragment()
            val activity = fragment.activity
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            true
        } else {
            handleRocketpayUri(webView, uri)
        }
    }

    /**
     * The completion host short-circuits and returns true without calling the wrapper. Any other
     * URI is handed to the wrapper with request code 100, and its answer becomes the result.
     */
    private fun handleRocketpayUri(webView: WebView, uri: Uri): Boolean {
        val entryPoint = EntryPointAccessors.fromApplication(context, WebViewEntrypoint::class.java)
        val rocketpayWrapper = entryPoint.rocketPayModelProvider.rocketpayWrapper
        return SchemeUtil.isAppSchemeHost(uri, "rocketpayVerificationComplete")
            || rocketpayWrapper.handleDefaultForActivityResult(webviewFragmentView.getFragment(), webView, null, uri, REQ_CODE_ROCKET_PAY)
    }

    companion object {
        const val REQ_CODE_ROCKET_PAY = 100
    }
}
