/*
 * Decides which URL loads a web view may follow and reports each history change to an optional
 * screen-capture listener. A URL passes through three handlers in order, and the first to claim it
 * stops the chain.
 */
package com.telvilia.mobile.platform.member.webview.view

import android.content.Context
import android.webkit.WebView
import com.telvilia.mobile.platform.member.webview.callback.ShouldOverrideUrlLoadingCallback
import com.telvilia.mobile.platform.webview.config.WebViewInit
import com.telvilia.mobile.platform.webview.util.IScreenCaptureListener
import com.telvilia.mobile.platform.webview.view.CoupangWebviewClient

class MemberWebviewClient(
    private val context: Context,
    private val urlLoadingCallback: ShouldOverrideUrlLoadingCallback,
    private val screenCaptureListener: IScreenCaptureListener? = null
) : CoupangWebviewClient(context) {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Short-circuit order: the member callback, then WebViewInit.handleScheme, then the base
        // client. Once one returns true the later ones are not called. A null URL goes straight to
        // the base client.
        return if (url != null) {
            (urlLoadingCallback.IShouldOverrideUrlLoading(view, url)
                    || WebViewInit.handleScheme(context, url)
                    || super.shouldOverrideUrlLoading(view, url))
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Called after the base client for every history update, reloads included, so capture mode
        // follows the page now shown.
        screenCaptureListener?.updateScreenCaptureMode(url)
    }
}
