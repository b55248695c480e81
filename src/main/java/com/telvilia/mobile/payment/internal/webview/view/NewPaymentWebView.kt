/*
 * A WebView configured at construction for payment pages. JavaScript, DOM storage, multiple
 * windows and cookies, including third-party cookies, are enabled, file access is off and the
 * cache is bypassed. A chrome client that implements IWebViewDialogCancelable is remembered. When
 * the view leaves its window, that client's dialog is cancelled and the shared web log interactor
 * is flushed.
 */
package com.telvilia.mobile.payment.internal.webview.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.internal.webview.interfaces.IWebViewDialogCancelable

class NewPaymentWebView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0)
    : WebView(context, attrs, defStyleAttr) {

    private var dialogCancelable: IWebViewDialogCancelable? = null

    init {
        init()
    }

    private fun init() {
        // Settings are applied only outside the layout editor preview.
        if (isInEditMode.not()) {
            setupSettings()
        }
    }

    private fun setupSettings() {
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.builtInZoomControls = false
        settings.setSupportZoom(true)
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.allowFileAccess = false
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // LOAD_NO_CACHE makes every load come from the network rather than from cached copies.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.setSupportMultipleWindows(true) // 멀티 윈도우 사용 설정
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Third-party cookie acceptance is set per WebView, so it is enabled for this
            // instance.
            setAcceptThirdPartyCookies(this@NewPaymentWebView, true)
        }
    }

    override fun loadUrl(url: String) {
        // Every plain loadUrl goes through the header overload with an empty header map.
        loadUrl(url, mapOf())
    }

    override fun loadUrl(url: String, header: Map<String, String>) {
        super.loadUrl(url, header)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Acts only if setWebChromeClient was given a client implementing
        // IWebViewDialogCancelable.
        dialogCancelable?.cancelDialog()
        CoupangPayment.instance.webLogInteractor?.flush()
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        if (client is IWebViewDialogCancelable) {
            // A later client without the interface leaves the previously stored one in place.
            dialogCancelable = client
        }
        super.setWebChromeClient(client)
    }
}
