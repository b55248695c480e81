/*
 * Opens a quick view for a URL carried inside a deep link. handleProxy decodes the link's
 * parameters into fields, and handleContext hands them to QuickViewProvider.openQuickView, so
 * handleProxy must run first; canHandleProxy decides whether the link is accepted at all.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing

import android.content.Context

import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.sdp.interfaces.module.QuickViewProvider
import com.telvilia.mobile.foundation.util.UrlUtil

class QuickViewSchemeHandler(
    private val quickViewProvider: QuickViewProvider,
    private val networkUtilProvider: NetworkUtilProvider
) : SchemeActionWithUriProxy() {
    private var url: String? = null
    private var bottomButtonType: String? = null
    private var sourceType: String? = null
    private var itemId: String? = null
    private var vendorItemId: String? = null
    private var layoutScenario: String? = null
    /**
     * Starts false, so a link without the flag leaves the toolbar shown as false.
     */
    private var hideBtfToolBar: Boolean? = false

    override fun handleContext(context: Context) {
        quickViewProvider.openQuickView(context, url, bottomButtonType, sourceType, itemId, vendorItemId, layoutScenario, hideBtfToolBar)
    }

    /**
     * If decoding throws, the stack trace is printed and the fields not yet assigned keep their
     * previous values.
     */
    override fun handleProxy(uri: UriProxy) {
        try {
            url = UrlUtil.decodeUrl(uri.getQueryParameter("url"))
            bottomButtonType = UrlUtil.decodeUrl(uri.getQueryParameter("bottomButtonType"))
            sourceType = UrlUtil.decodeUrl(uri.getQueryParameter("sourceType"))
            itemId = UrlUtil.decodeUrl(uri.getQueryParameter("itemId"))
            hideBtfToolBar = uri.getBooleanQueryParameter("hideBtfToolBar", false)
            vendorItemId = UrlUtil.decodeUrl(uri.getQueryParameter("vendorItemId"))
            layoutScenario = UrlUtil.decodeUrl(uri.getQueryParameter("layoutScenario"))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * An inner url with no host, such as a missing or relative one, is always accepted. When it
     * has a host, the whole deep link, not the inner url, is passed to isValidApiRequestUrl.
     */
    override fun canHandleProxy(uri: UriProxy): Boolean {
        val host = UriProxy.parse(uri.getQueryParameter("url")).host
        return if (host?.isNotEmpty() == true)
            networkUtilProvider.isValidApiRequestUrl(uri)
        else
            true
    }
}
