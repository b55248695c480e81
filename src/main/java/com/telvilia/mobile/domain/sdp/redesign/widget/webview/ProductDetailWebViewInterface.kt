/*
 * Implemented by ProductDetailWebView to load a page with its key and to reset scrolling.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.webview

import com.telvilia.mobile.foundation.mvp.MvpView

interface ProductDetailWebViewInterface : MvpView {
    fun loadWebUrl(webUrl: String, methodLoadKey: String?)

    fun resetScrollPosition()
}
