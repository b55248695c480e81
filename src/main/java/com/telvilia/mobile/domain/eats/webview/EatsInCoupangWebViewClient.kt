/*
 * Tracks page loading and intercepts app-scheme URLs for a WebView, on top of the base web view
 * client. Page start and page finish show and hide an optional progress bar supplied through
 * setProgressBar. shouldOverrideUrlLoading inspects each URL before delegating. A login URL sets
 * isLogin and stores its rUrl into url, a rocketpayWebView URL can step the WebView back, and a
 * closeWebPage scheme URL finishes the hosting activity. The base client's result is returned in
 * every case. setWebView must be called before the go-back branch can act.
 */
package com.telvilia.mobile.domain.eats.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar

import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import java.util.Locale

class EatsInCoupangWebViewClient(context: Context) : CoupangWebViewClient(context) {

    private var progressBar: CoupangProgressBar? = null
    /**
     * Starts at HOME_PAGE, is replaced by a login URL's rUrl, and is restored by resetUrl.
     */
    var url: String = HOME_PAGE
    /**
     * Set to true when a login URL is seen; nothing in this class sets it back to false.
     */
    var isLogin = false
    /**
     * Stays null until setWebView is called, and while it is null the go-back branch does nothing.
     */
    private var webView: WebView? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressBar?.visibility = View.VISIBLE
    }

    fun resetUrl() {
        url = HOME_PAGE
    }

    fun setProgressBar(progressBar: CoupangProgressBar?) {
        this.progressBar = progressBar
    }

    fun setWebView(webView: WebView) {
        this.webView = webView
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar?.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // contains() matches the scheme anywhere in the string, not only as a prefix.
        if (url != null && url.contains(LOGIN_SCHEME)) {
            isLogin = true
            val uri = Uri.parse(url)
            // For a login URL carrying rUrl=X, url becomes X. Without rUrl, the stored url is
            // kept.
            val rUrl: String? = uri?.getQueryParameter("rUrl")

            if (rUrl != null) {
                this.url = rUrl
            }
        } else if (url != null && url.contains(COUPAY_SCHEME)) {
            val uri = Uri.parse(url)
            // Only the exact value "true" triggers goBack; "1" or "TRUE" do not.
            if (uri.getQueryParameter(QUERY_GO_BACK_WEBVIEW) == "true") {
                webView?.goBack()
            }
        } else if (SchemeUtil.isSchemeHostUrl(url, "closeWebPage")) {
            // findActivity may return null, and in that case nothing is finished.
            ActivityUtil.findActivity(context)?.finish()
        }
        // Every branch falls through to here, so the base client still decides whether loading is
        // overridden.
        return super.shouldOverrideUrlLoading(view, url)
    }

    companion object {
        const val EATS_HOST = "https://eats-mobile-web.shop.example"
        const val EATS_DEV_HOST = "https://eats-mobile-web.shopdev.example"
        const val HOME_PAGE = "$EATS_HOST?from=logo"
        const val LOGIN_SCHEME = "shopapp://login"
        const val COUPAY_SCHEME = "shopapp://rocketpayWebView"
        const val QUERY_GO_BACK_WEBVIEW = "goBackWebView"
        const val QUERY_SOURCE_TYPE = "sourceType"

        // Exact scheme and host comparison.
        fun isEatsHost(url: String?): Boolean {
            return if (url.isNullOrBlank()) {
                false
            } else {
                // Builds scheme plus "://" plus host and lowercases the result. Path, query and
                // port are dropped, so a mixed-case host with any path or port still matches. A
                // null scheme or host yields the text "null" and no match, and a parse error
                // becomes null and returns false.
                val host = runCatching { Uri.parse(url).let { it.scheme + "://" + it.host }.lowercase(Locale.ROOT) }.getOrNull()
                host == EATS_HOST || host == EATS_DEV_HOST
            }
        }

        /**
         * Returns the sourceType query value, or null when the URL has no such parameter.
         */
        fun getSourceType(url: String?): CharSequence? = Uri.parse(url).getQueryParameter(QUERY_SOURCE_TYPE)
    }
}
