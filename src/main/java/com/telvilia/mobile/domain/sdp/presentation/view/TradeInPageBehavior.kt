/*
 * Drives the bottom sheet's progress bar from WebView page callbacks. The bar is shown when a page
 * starts and hidden when a page finishes at full progress.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.view.View
import android.webkit.WebView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentBottomSheetBinding
import com.telvilia.mobile.domain.webview.common.rebuild.client.IPageBehavior

class TradeInPageBehavior(private val binding: ProductDetailFragmentBottomSheetBinding) : IPageBehavior {
    override fun onPageFinished(webView: WebView?, url: String?) {
        // If the WebView is null, the bar is left as it is.
        webView ?: return
        // When progress is below 100, the bar stays visible; it is hidden only once the WebView
        // reports 100 or more.
        if (webView.progress >= 100) {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onPageStarted(webView: WebView?, url: String?) {
        // Each start shows the bar again, even if an earlier finish hid it.
        binding.progressBar.visibility = View.VISIBLE
    }
}
