/*
 * Routes a Link by its type. Web links are wrapped in an in-app web view URI, app links go to an
 * optional callback and then to the scheme handler function, and browser links open through an
 * ACTION_VIEW intent. Any other type is ignored.
 */
package com.telvilia.mobile.paybox.ui.link

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.LinkType

class LinkHandlerImpl(
    private val activity: Activity,
    private val schemeHandler: (Activity, String) -> Unit,
    private val appLinkCallback: AppLinkCallback? = null
) : ILinkHandler {
    override fun handle(link: Link) {
        when (LinkType.find(link.linkType)) {
            LinkType.WEB -> {
                // The URL is decoded first so that appendQueryParameter encodes it only once:
                // "a%20b" is sent as url=a%20b, not url=a%2520b.
                val encodedUrl = Uri.decode(link.url)
                Uri.Builder()
                    .scheme(SchemeHandler.SCHEME_COUANG)
                    .authority(SchemeHandler.HOST_ROCKETPAY_WEBVIEW)
                    .appendQueryParameter("url", encodedUrl)
                    .build()
                    .run { schemeHandler.invoke(activity, toString()) }
            }
            LinkType.APP -> {
                val uri = Uri.parse(link.url)
                // appLink 처리가 필요한 경우 callback 을 생성하고 안에서 처리되도록 함
                if (appLinkCallback != null && appLinkCallback.onAppLink(uri)) {
                    return
                }

                // Only "webview" is compared without regard to case; "popupWebView" must match
                // exactly. Other hosts are passed on unchanged, and only when their scheme is
                // allowed; otherwise the link is ignored.
                if (uri.host?.lowercase() == "webview" || uri.host == "popupWebView") {
                    schemeHandler.invoke(activity, SchemeHandler.normalizeIfNecessary(uri).toString())
                } else if (SchemeHandler.isAllowedScheme(uri.scheme)) {
                    schemeHandler.invoke(activity, link.url)
                }
            }
            LinkType.BROWSER -> {
                val uri = Uri.parse(link.url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivity(intent)
            }

            else -> Unit
        }
    }

    interface AppLinkCallback {
        fun onAppLink(link: Uri): Boolean
    }
}
