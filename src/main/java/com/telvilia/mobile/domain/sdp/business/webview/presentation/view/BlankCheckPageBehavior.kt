/*
 * Ties blank-page checking on a product WebView to page loading: checking turns off when a load
 * starts and back on once a finished page reports full progress, followed by the checks.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.view

import android.webkit.WebView
import com.telvilia.mobile.domain.webview.common.rebuild.client.IPageBehavior

class BlankCheckPageBehavior(private val productWebView: ProductDetailCommonWebView) : IPageBehavior {
    override fun onPageFinished(view: WebView?, url: String?) {
        // A null view skips everything, so nothing here turns checking back on after the last page
        // start.
        view ?: return
        // Only act once the page has fully loaded
        if (view.progress >= 100) {
            productWebView.setBlankCheckEnabled(true)
            
            if (productWebView.isWhiteScreenDetectionEnabled) {
                // This runs only when white-screen detection is on; the scroll listener and
                // detection below run either way.
                productWebView.triggerBlankPageCheck()
            }
            
            productWebView.injectScrollListenerFor()
            productWebView.runBlankDetection()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?) {
        productWebView.setBlankCheckEnabled(false)
    }
}
