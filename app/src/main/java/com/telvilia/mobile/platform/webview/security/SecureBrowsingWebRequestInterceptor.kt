/*
 * Blocks navigation to a fixed set of payment hosts, but only while Diagnostic reports the device
 * as rooted or tampered. Main-frame resource requests get an empty text response, link navigations
 * are cancelled, and in both cases the optional callback's onBlocked is called.
 */
package com.telvilia.mobile.platform.webview.security

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.telvilia.mobile.security.Diagnostic

class SecureBrowsingWebRequestInterceptor(
    private val diagnostic: Diagnostic,
) : SecureBrowsingInterceptor {

    companion object {
        /**
         * Hosts are matched by suffix, so "m.shoppay.example" counts as blocked too.
         */
        private val blockedHosts = arrayOf(
            "pay.shop.example",
            "shoppay.example",
        )
    }

    private var callback: SecureBrowsingInterceptor.Callback? = null

    override fun setCallback(callback: SecureBrowsingInterceptor.Callback?) {
        this.callback = callback
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? =
        if (request.isForMainFrame && isBlockedUrl(request.url)) {
            // shouldInterceptRequest runs off the UI thread, so the callback is posted to the view
            // rather than called here.
            view.post { this@SecureBrowsingWebRequestInterceptor.callback?.onBlocked(view.context) }
            createBlockedResponse()
        } else {
            null
        }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ) = if (isBlockedUrl(request.url)) {
        // Called directly because shouldOverrideUrlLoading runs on the UI thread; returning true
        // cancels the load.
        callback?.onBlocked(view.context)
        true
    } else {
        false
    }

    private fun isBlockedUrl(uri: Uri): Boolean =
        matchesBlockedHost(uri.host) && isDeviceCompromised()

    /**
     * A null host never matches.
     */
    private fun matchesBlockedHost(host: String?) =
        blockedHosts.any { blockedHost -> host?.endsWith(blockedHost) == true }

    private fun createBlockedResponse(): WebResourceResponse =
        "".byteInputStream()
            .let { emptyStream -> WebResourceResponse("text/plain", Charsets.UTF_8.name(), emptyStream) }

    private fun isDeviceCompromised() = diagnostic.isRooted || diagnostic.isTampered
}
