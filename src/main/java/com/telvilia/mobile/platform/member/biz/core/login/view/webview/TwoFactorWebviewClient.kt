/*
 * Routes URL loads in the two-factor web page and tidies its history. A URL is offered first to
 * the injected callback, then to the scheme handler, and only then to the base client. When a page
 * finishes loading, a clear-history request flagged on the fragment view is carried out once.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view.webview

import android.content.Context
import android.webkit.WebView
import com.telvilia.mobile.platform.member.biz.core.login.view.TwoFactorFragmentView
import com.telvilia.mobile.platform.member.webview.callback.ShouldOverrideUrlLoadingCallback
import com.telvilia.mobile.platform.webview.config.WebViewInit
import com.telvilia.mobile.platform.webview.view.CoupangWebviewClient

class TwoFactorWebviewClient(
        private val context: Context,
        private val shouldOverrideUrlLoadingCallback: ShouldOverrideUrlLoadingCallback,
        private val twoFactorFragmentView: TwoFactorFragmentView
) : CoupangWebviewClient(context) {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        // The flag is reset before clearing, so later page loads leave history alone. Waiting for
        // the page to finish means the page just loaded is the one kept when the rest is cleared.
        twoFactorFragmentView.run {
            if(isCleanHistory()) {
                setClearHistory(false)
                view.clearHistory()
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning true stops the WebView from loading the URL itself. A null URL skips both
        // handlers.
        return if(url == null) {
            super.shouldOverrideUrlLoading(view, url)
        } else {
            if (shouldOverrideUrlLoadingCallback.IShouldOverrideUrlLoading(view, url)) true
            else if (WebViewInit.handleScheme(context, url)) true
            else super.shouldOverrideUrlLoading(view, url)
        }
    }
}
