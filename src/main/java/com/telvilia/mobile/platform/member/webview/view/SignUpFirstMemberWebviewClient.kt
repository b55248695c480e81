/*
 * Handles URL loading the same way as the member client and adds failure handling for a sign-up
 * page. Load errors, HTTP errors and SSL errors are each logged or passed to the base client. The
 * page is then stopped and hidden, and the URL-loading callback's onReceivedError is called.
 * Resource errors and HTTP errors do this only for the main frame, while any SSL error does it.
 */
package com.telvilia.mobile.platform.member.webview.view

import android.content.Context
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.telvilia.mobile.platform.member.webview.callback.ShouldOverrideUrlLoadingCallback
import com.telvilia.mobile.platform.webview.config.WebViewInit
import com.telvilia.mobile.platform.webview.logger.WebViewEvent
import com.telvilia.mobile.platform.webview.logger.WebViewLogger
import com.telvilia.mobile.platform.webview.util.IScreenCaptureListener
import com.telvilia.mobile.platform.webview.view.CoupangWebviewClient

class SignUpFirstMemberWebviewClient(
    private val context: Context,
    private val urlLoadingCallback: ShouldOverrideUrlLoadingCallback,
    private val screenCaptureListener: IScreenCaptureListener? = null
) : CoupangWebviewClient(context) {

    /**
     * Does not call the base client, so the legacy error path does nothing here.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // Errors are handled in the request-based overload
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Every failing request is logged, subresources included; a null request logs the text
        // "null".
        WebViewLogger.recordEvent(WebViewEvent.Error, request?.url.toString())
        // Only a main-frame failure hides the page; a broken image or script leaves it visible.
        // INVISIBLE keeps the view's layout space.
        if (request != null && request.isForMainFrame) {
            view?.stopLoading()
            view?.visibility = View.INVISIBLE
            urlLoadingCallback.onReceivedError()
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Same main-frame rule as load errors, applied to HTTP error responses.
        WebViewLogger.recordEvent(WebViewEvent.Error, request?.url.toString())
        if (request != null && request.isForMainFrame) {
            view?.stopLoading()
            view?.visibility = View.INVISIBLE
            urlLoadingCallback.onReceivedError()
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The base client runs first with the handler. Then any SSL error, whatever the frame,
        // stops, hides and reports.
        super.onReceivedSslError(view, handler, error)
        view?.stopLoading()
        view?.visibility = View.INVISIBLE
        urlLoadingCallback.onReceivedError()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Same three-step order as the member client: callback, then scheme handler, then base
        // client; null goes straight to the base client.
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
        // Runs after the base client on every history update, so capture mode follows each page.
        screenCaptureListener?.updateScreenCaptureMode(url)
    }
}
