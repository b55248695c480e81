/*
 * Sends app scheme links from the product detail page to EventRouter instead of loading them in
 * the page, and lets all other URLs go to the base client. Coupon list links get a login flag, and
 * webview links get a default title bar style, before routing. When
 * SdpABTest.isBlockWebViewCrashTest() is true, a lost render process is absorbed by expanding the
 * view rather than by the base handling.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.webview

import android.content.Context
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.sdp.common.SdpABTest
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil

class ProductDetailWebClient(context: Context) : CoupangWebViewClient(context) {

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Returning true tells WebView the app handled the lost renderer, so the process is not
        // killed; a view that is not a ProductDetailWebView is left as it is.
        return if (SdpABTest.isBlockWebViewCrashTest()) {
            (view as? ProductDetailWebView)?.expandToFullHeight()
            true
        } else {
            super.onRenderProcessGone(view, detail)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Only scheme URLs are rerouted; both rewrites below can apply to the same URL, one after
        // the other.
        if (SchemeUtil.isScheme(url)) {
            var convertedUrl: String? = url

            // scheme couponList
            if (SchemeUtil.matchesHost(convertedUrl, "couponList")) {
                // Coupon list links always carry loginRequired=true.
                convertedUrl = UrlUtil.appendQueryParameters(convertedUrl, mapOf("loginRequired" to "true"))
            }

            // scheme webview
            if (SchemeUtil.matchesHost(convertedUrl, "webview")) {
                // The default style is added only when the link has no titleBarIntStyle, so a
                // style the page sets is kept.
                if (StringUtil.isEmpty(SchemeUtil.getQueryParameter(convertedUrl, "titleBarIntStyle"))) {
                    convertedUrl = UrlUtil.appendQueryParameters(url, mapOf("titleBarIntStyle" to TitleBarStyle.WHITE_GNB_BACK_TITLE.value.toString()))
                }
            }

            EventRouter.routeUrl(context, convertedUrl, null, null)
            // Returning true stops WebView from trying to load the scheme URL itself.
            return true
        }


        return super.shouldOverrideUrlLoading(view, url)
    }
}
