/*
 * Holds the app's URI schemes and webview host, tells which schemes the link handler may forward,
 * and rewrites app URIs before they are opened.
 */
package com.telvilia.mobile.paybox.ui.feature.main.link

import android.net.Uri

object SchemeHandler {
    const val SCHEME_COUANG: String = "storefront"
    const val SCHEME_COUANGPAY: String = "storefrontpay"
    const val HOST_ROCKETPAY_WEBVIEW: String = "rocketpayWebView"

    private val allowedSchemes =
        setOf(
            SCHEME_COUANG,
            "lightspeed",
        )

    fun isSupportedScheme(scheme: String?): Boolean {
        if (scheme == null) return false
        return allowedSchemes.contains(scheme)
    }

    fun normalizeIfNecessary(uri: Uri): Uri {
        val converters =
            listOf(
                ::convertPayScheme,
                ::convertWebViewScheme,
            )

        // Each converter gets the previous result in list order, so a storefrontpay URI is turned
        // into storefront before the webview host check.
        return converters.fold(uri) { acc, converter ->
            converter(acc)
        }
    }

    private fun convertPayScheme(uri: Uri): Uri = if (uri.scheme == SCHEME_COUANGPAY) uri.buildUpon().scheme(SCHEME_COUANG).build() else uri

    private fun convertWebViewScheme(uri: Uri): Uri =
        if (uri.host == "webview") {
            uri.buildUpon().authority("webview").build()
        } else {
            uri
        }
}
