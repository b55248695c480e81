/*
 * Handles an incoming deep link without showing a screen. It takes the link's url query parameter
 * and accepts it only if it matches the allowed host pattern. It then appends the link's
 * transactionId and orderId to that url, opens the result through WebViewIntentBuilder, and
 * finishes. A missing uri, a missing url or a rejected url just finishes without launching
 * anything.
 */
package com.telvilia.mobile.payment.internal.view

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.payment.internal.webview.view.WebViewIntentBuilder

internal class RocketPaySchemeRouterActivity : FragmentActivity() {

    private fun isRocketPayUrl(url: String): Boolean {
        return url
            .matches(Regex("(https://)?((pay\\.tw|rocketpay)\\.coupang\\.com)(/[^?]*)?(\\?.*)?"))
    }

    private fun buildRedirectUrl(uri: Uri): String? {
        val url = uri.getQueryParameter("url") ?: return null

        // 허용된 도메인의 url 에만 transactionId, orderId 쿼리 파라미터를 붙인다
        return if (isRocketPayUrl(url)) {
            val transactionId = uri.getQueryParameter("transactionId")
            val orderId = uri.getQueryParameter("orderId")

            val separator = if (url.contains("?")) "&" else "?"
            "$url${separator}transactionId=$transactionId&orderId=$orderId"
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val uri = intent?.data
        if (uri == null) {
            finish()
            return
        }

        // LaunchMode.fromValue parses the raw value; only NEW_INSTANCE makes the builder request a
        // new web view instance.
        val launchModeStr = uri.getQueryParameter("launchMode")
        val launchMode = LaunchMode.fromValue(launchModeStr)
        val useNewInstance = launchMode == LaunchMode.NEW_INSTANCE

        val redirectUrl = buildRedirectUrl(uri)
        if (redirectUrl.isNullOrBlank()) {
            finish()
            return
        }

        WebViewIntentBuilder()
            .setWebUrl(redirectUrl)
            .setUseNewInstance(useNewInstance)
            .start(this)
        finish()
    }

    companion object
}
