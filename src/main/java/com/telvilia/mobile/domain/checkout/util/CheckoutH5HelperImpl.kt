/*
 * Runs a named JavaScript function in a WebView with one string argument, and reports load
 * failures to Crashlytics instead of throwing.
 */
package com.telvilia.mobile.domain.checkout.util

import android.webkit.WebView
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper

class CheckoutH5HelperImpl(private val crashlyticsWrapper: CrashlyticsWrapper) : CheckoutH5Helper {

    override fun callJavascript(view: WebView?, jsName: String?, param: String) {
        view ?: return

        // For jsName onPay and param abc, the loaded URL is javascript:onPay('abc'); with param
        // placed as is between single quotes.
        val builder = StringBuilder()
                .append("(")
                .append("'").append(param).append("'")
                .append(");")
        try {
            view.loadUrl("javascript:$jsName$builder")
        } catch (e: Exception) {
            crashlyticsWrapper.logException(Exception("jsName=$jsName\nparam=$param", e))
        }
    }
}
