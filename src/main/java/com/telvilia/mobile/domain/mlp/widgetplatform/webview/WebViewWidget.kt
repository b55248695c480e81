/*
 * Hosts an inner web view as a widget that loads the bound entity's URL and sizes itself by
 * loading state. bindData starts a load only when the URL differs from the previous one. loadPage
 * sets isLoading, and the page-finished callback clears it. updateWebViewHeight reads that flag:
 * while loading, it pins the web view to screen height and shows a progress bar. Once loading is
 * done, it lets the view wrap its content and injects the bottom padding script.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.webview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.domain.mlp.databinding.WebViewWidgetBinding
import com.telvilia.mobile.domain.mlp.entity.local.MlpWebViewEntity
import com.telvilia.mobile.domain.mlp.extension.applyStyle
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidgetViewV3
import com.telvilia.mobile.domain.mlp.widgetplatform.common.ConfigurableSizeWidget
import com.telvilia.mobile.domain.webview.common.rebuild.client.IPageBehavior
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class WebViewWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ConfigurableSizeWidget, MlpWidgetViewV3<MlpWebViewEntity>{
    companion object {
        const val TAG = "WebViewWidget"
        /**
         * This is used as CSS pixels in the injected script and is not converted to device pixels.
         */
        const val BOTTOM_CTA_BUTTONS_HEIGHT = 60
    }


    private val binding: WebViewWidgetBinding = WebViewWidgetBinding.inflate(LayoutInflater.from(context), this)
    override val needDecorate: Boolean
        get() = false

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private val webView: InnerScrollableWebView = binding.webView
    override val view: View
        get() = this

    /**
     * Holds the URL of the latest load, which bindData compares against so rebinding the same page
     * does not reload it.
     */
    private var lastUrl: String? = null

    private var isLoading = false

    init {
        webView.setIPageBehavior(object : IPageBehavior{
            override fun onPageStarted(view: WebView?, url: String?) {
                L.b(TAG, "onPageStarted, $url")
            }

            override fun onPageFinished(
                view: WebView?, url: String?
            ) {
                L.b(TAG, "onPageFinished, $url")
                // Cleared before resizing so that updateWebViewHeight takes the wrap-content
                // branch.
                isLoading = false
                updateWebViewHeight()
                injectBottomPaddingScript()
            }
        })
    }

    private fun injectBottomPaddingScript() {
        // Add padding to body for buttons
        val js = "javascript:(function() { document.body.style.paddingBottom = '${BOTTOM_CTA_BUTTONS_HEIGHT}px'; })()"

        webView.loadUrl(js)
    }

    private fun loadPage(url: String?) {
        if (url.isNullOrEmpty()) return
        webView.stopLoading()
        webView.loadUrl(url)
        // Set after loadUrl, which returns before the page loads, so onPageFinished arrives later
        // and resets the flag.
        isLoading = true
        updateWebViewHeight()
    }

    private fun updateWebViewHeight() {
        L.b(TAG, "updateWebViewHeight, isLoadingWeb $isLoading")
        if (isLoading) {
            binding.progressBar.setVisible()
            // Gives the view a full-screen height while there is no content yet to measure.
            val height = DisplayMetricsProvider.getScreenHeight(context)
            L.b(TAG, "updateWebViewHeight, to height $height")
            webView.layoutParams.height = height
            webView.requestLayout()
        } else {
            binding.progressBar.setGone()
            webView.layoutParams.height = LayoutParams.WRAP_CONTENT
            webView.requestLayout()
            webView.invalidate()
        }
    }


    override fun bindData(entity: MlpWebViewEntity?, provider: UIControllerProvider) {
        val url = entity?.url?.nullIfEmpty()
        if (url != null) {
            if (url != lastUrl){
                loadPage(url)
                lastUrl = url
            }
        }
        // The style is applied on every bind, even when the URL is missing or unchanged.
        applyStyle(entity?.style)
    }

    override fun onAttachedToWindow() {
        super<FrameLayout>.onAttachedToWindow()
        // Posted so the height update runs after attach and the current layout pass, reapplying
        // whichever state matches isLoading.
        post { updateWebViewHeight() }
    }
}
