/*
 * Routes link taps from the offer-list web page. A URL is handled in one of three ways: URLs with
 * a webview host go straight to the scheme handler, and anything failing the app-scheme check is
 * left to the WebView. App-scheme URLs that match a BTF action are turned into an action code plus
 * a query map for the action listener. Everything else goes back to the scheme handler.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view

import android.content.Context
import android.webkit.WebView
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.landing.scheme.isCoupangScheme
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.webview.common.rebuild.client.ShouldOverrideUrlLoadingCallback

/**
 * Delegates URL-based actions triggered from the BTF webview to [actionListener] or [schemeHandler].
 */
class OfferListShouldOverrideUrlLoadingCallback(
    private val context: Context,
    private val actionListener: BtfActionListener,
    private val schemeHandler: SchemeHandler
) : ShouldOverrideUrlLoadingCallback {

    /**
     * Returns true when this class handled the URL, and false to let the WebView load it itself.
     */
    override fun shouldOverrideUrlLoadingCallback(view: WebView?, url: String): Boolean {
        // This check runs before any parsing, so webview-host URLs never reach the app-scheme
        // check or the action mapping.
        if (SchemeUtil.hasHost(url, "webview")) {
            schemeHandler.handleUrl(context, url)
            return true
        }
        val uriProxy = UriProxy.parse(url)
        if (!uriProxy.isCoupangScheme()) {
            return false
        }
        val actionType = resolveBtfActionType(url)
        // When an action code matches, only the listener is called and the scheme handler is
        // skipped.
        if (actionType != BTF_ACTION_TYPE_NONE) {
            actionListener.onBtfAction(actionType, uriProxy.extractQueryParams())
        } else {
            // The suffix assumes a query string already exists. For example, "…brandShop?id=1"
            // becomes "…brandShop?id=1&sourceType=SDP". Other hosts yield an empty string, so
            // ifEmpty falls back to the unchanged url.
            val urlWithSource = if (SchemeUtil.hasHost(url, "brandShop")) {
                "$url&sourceType=SDP"
            } else {
                ""
            }
            schemeHandler.handleUrl(context, urlWithSource.ifEmpty { url })
        }
        return true
    }

    /** Extracts the BTF action type from the scheme path/params of [url]. */
    private fun resolveBtfActionType(url: String): Int = when {
        url.contains("webview") && url.contains("show-more") -> BTF_ACTION_TYPE_OPEN_URL
        url.contains("buyTogether") -> BTF_ACTION_TYPE_ADD_CART
        SchemeUtil.hasHost(url, "handleBar") -> BTF_ACTION_TYPE_HANDLE_BAR
        SchemeUtil.hasHost(url, "offerList") -> BTF_ACTION_TYPE_OPEN_TITLED_WEB
        SchemeUtil.hasHost(url, "addCart") -> BTF_ACTION_TYPE_ADD_CART
        SchemeUtil.hasHost(url, "productImage") -> BTF_ACTION_TYPE_PRODUCT_IMAGE
        SchemeUtil.hasHost(url, "info") -> BTF_ACTION_TYPE_SHOW_WEB_DIALOG
        SchemeUtil.hasHost(url, "couponList") -> BTF_ACTION_TYPE_COUPON_DOWNLOAD_BAR
        else -> BTF_ACTION_TYPE_NONE
    }

    /**
     * Returns an empty map if reading the parameter names throws. Names whose value is null are
     * left out.
     */
    private fun UriProxy.extractQueryParams(): Map<String, String> {
        val queryParams = HashMap<String, String>()
        val names = try {
            queryParameterNames
        } catch (e: Exception) {
            null
        } ?: return queryParams
        names.forEach { key ->
            getQueryParameter(key)?.let { queryParams[key] = it }
        }
        return queryParams
    }

    companion object {
        const val BTF_ACTION_TYPE_NONE = 0x00
        const val BTF_ACTION_TYPE_OPEN_URL = 0x01
        const val BTF_ACTION_TYPE_ADD_CART = 0x02
        const val BTF_ACTION_TYPE_HANDLE_BAR = 0x03
        /**
         * Codes are not contiguous: there is no 0x04, and the coupon bar is 0x08. Callers compare
         * against these constants, not against positions.
         */
        const val BTF_ACTION_TYPE_COUPON_DOWNLOAD_BAR = 0x08
        const val BTF_ACTION_TYPE_OPEN_TITLED_WEB = 0x05
        const val BTF_ACTION_TYPE_PRODUCT_IMAGE = 0x06
        const val BTF_ACTION_TYPE_SHOW_WEB_DIALOG = 0x07
    }
}
