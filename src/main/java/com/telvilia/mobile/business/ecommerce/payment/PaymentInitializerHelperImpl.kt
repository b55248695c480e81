/*
 * Gives payment code two helpers: one opens a URL in a transparent, dimmed, cancelable popup web
 * view over the given activity with no transition animation, and the other parses a URL string
 * into a Uri.
 */
package com.telvilia.mobile.business.ecommerce.payment

import android.app.Activity
import android.net.Uri

import com.telvilia.mobile.domain.webview.common.view.PopupWebViewActivity

class PaymentInitializerHelperImpl : PaymentInitializerHelper {

    override fun startPopupWebViewActivity(activity: Activity, url: String) {
        PopupWebViewActivity.intentBuilder()
                .url(url)
                .transparent(true)
                .dimBackground(true)
                .margins("28,103,28,102")
                .cancelable(true)
                .overridePendingTransition(0, 0)
                .start(activity)
    }

    override fun urlToUri(url: String): Uri = Uri.parse(url)
}
