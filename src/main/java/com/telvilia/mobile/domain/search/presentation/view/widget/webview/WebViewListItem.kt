/*
 * A web view for one list row that loads an entity's URL only when it differs from the one already
 * shown, and reports back through two stored callbacks. `loadEntity` keeps the loaded URL in the
 * view's tag and swaps in new callbacks only along with a new URL. The inner client reads those
 * callbacks from the outer view's fields. One fires when a page finishes loading; the other fires
 * when the base client takes over a navigation.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.webview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import com.telvilia.mobile.common.dto.WebViewEntity
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView

class WebViewListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CoupangWebView(context, attrs, defStyleAttr) {
    /**
     * Stays null until the first `loadEntity`, so page events before that run no callback.
     */
    private var onPageLoadFinished: (() -> Unit)? = null
    private var onWebViewExited: (() -> Unit)? = null
    init {
        verticalScrollBarEnabled = false
        // The row fills the parent's width and its height follows the page content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This client forwards page events to the two callbacks above.
        webViewClient = CustomWebClient()
    }

    fun loadEntity(entity: WebViewEntity, onPageLoadFinished: () -> Unit, onWebViewExited: () -> Unit) {
        // Example: binding "a" and then "a" again skips the second call entirely, so the callbacks
        // from the first binding stay in use; binding "b" then reloads and replaces them. A null
        // URL never equals the tag.
        if (tag !is String || !(tag as String).equals(entity.url)) {
            loadUrl(entity.url)
            tag = entity.url
            this.onPageLoadFinished = onPageLoadFinished
            this.onWebViewExited = onWebViewExited
        }
    }

    inner class CustomWebClient : CoupangWebViewClient(context) {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Runs after the base handling, each time the base client reports a finished page.
            onPageLoadFinished?.invoke()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // The base result is returned unchanged. The exit callback runs only when it is true,
            // meaning this web view will not load that URL itself.
            return super.shouldOverrideUrlLoading(view, url).also {
                if (it) {
                    onWebViewExited?.invoke()
                }
            }
        }
    }
}
