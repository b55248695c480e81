/*
 * Handles page events for a child web view, passing page start and finish to an optional
 * IPageBehavior after the base class has handled them. URLs that concern the owning fragment view
 * are redirected to it. A host match by rpWrapper hands the URI over, destroys the child web view
 * and consumes the load. Store URLs and the two fixed verification-result URLs trigger fragment
 * actions but still go to the base class.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView

import com.telvilia.mobile.domain.webview.common.WebViewEntrypoint
import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView

import dagger.hilt.android.EntryPointAccessors

class EcommerceChildWebviewClient(
    private val context: Context,
) : InformativeWebViewClient() {

    var iPageBehavior: IPageBehavior? = null
    var ecommerceWebviewFragmentView: EcommerceWebviewFragmentView? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        iPageBehavior?.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        iPageBehavior?.onPageStarted(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val uri: Uri? = try {
            Uri.parse(url)
        } catch (e: Exception) {
            null
        }
        // The entry point and wrapper are looked up again on every URL check.
        val entryPoint = EntryPointAccessors.fromApplication<WebViewEntrypoint>(context, WebViewEntrypoint::class.java)
        val rpWrapper = entryPoint.rocketPayModelProvider.rocketpayWrapper

        if (rpWrapper.isRocketpayHost(Uri.parse(url))) {
            ecommerceWebviewFragmentView?.handleRocketpayScheme(view, uri)
            ecommerceWebviewFragmentView?.destroyChildWebView()
            return true
        }

        // The store URI opens through the fragment view, yet the base method's return value still
        // decides the load.
        if (url?.startsWith("market://") == true) {
            ecommerceWebviewFragmentView?.moveToMarket(uri)
        } else if (url == "coupang://verificationResult?result=SUCCESS" ||
            url == "coupang://verificationResult?result=FAIL"
        ) {
            // Either verification outcome closes the child view and reloads the parent web view.
            ecommerceWebviewFragmentView?.destroyChildWebView()
            ecommerceWebviewFragmentView?.reloadWebView()
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

}
