/*
 * Holds the link scheme and host constants, checks whether a URI scheme may be passed on, and
 * rewrites URIs through an ordered list of conversion steps.
 */
package com.telvilia.mobile.paybox.ui.link

import android.net.Uri

object SchemeHandler {
    const val SCHEME_COUANG = "coupang"
    private const val SCHEME_LIGHTSPEED = "lightspeed"
    const val HOST_ROCKETPAY_WEBVIEW = "rocketpayWebView"
    const val SCHEME_COUANGPAY = "coupangpay"

    private val allowedSchemes = setOf(
        SCHEME_COUANG, SCHEME_LIGHTSPEED
    )

    /**
     * normalizeIfNecessary runs these in list order, and each step receives the previous step's
     * result.
     */
    private val normalizer = listOf(
        SchemeHandler::convertPayScheme,
        SchemeHandler::convertWebViewScheme
    )

    // coupangpay://xxxxx => coupang://xxxxx
    private fun convertPayScheme(uri: Uri) = if (uri.scheme == SCHEME_COUANGPAY) {
        // Only the scheme is replaced; the host, path and query stay the same.
        uri.buildUpon().scheme(SCHEME_COUANG).build()
    } else {
        uri
    }

    // coupang://webview => coupang://webview
    private fun convertWebViewScheme(uri: Uri) = if (uri.host == "webview") {
        uri.buildUpon().authority("webview").build()
    } else {
        uri
    }

    fun isAllowedScheme(scheme: String?): Boolean {
        // A null scheme gives false. Matching is case-sensitive, so "Lightspeed" is rejected.
        return scheme?.let { allowedSchemes.contains(it) } == true
    }

    fun normalizeIfNecessary(uri: Uri): Uri {
        var replaced = uri

        normalizer.forEach {
            replaced = it(replaced)
        }

        return replaced
    }
}
