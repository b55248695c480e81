/*
 * Opens a popup web page described by a scheme URI. handleUri copies the URI's query parameters
 * into the mutable fields, and handleContext later reads those fields to build the page. accepts
 * only admits URIs with a non-empty url parameter, and handleUri must run before handleContext
 * because handleContext dereferences url with !!. An external deeplink to another web page is only
 * logged. Any other target is shown in a LoyaltyPopupWebFragment whose arguments reuse the query
 * parameter names as keys.
 */
package com.telvilia.mobile.domain.loyalty.landing

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.loyalty.webview.view.LoyaltyPopupWebFragment
import com.telvilia.mobile.domain.webview.common.schema.WebviewUrlTracking
import com.telvilia.mobile.domain.webview.common.url.TargetUrlParamsBuilder
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class LoyaltyPopUpWebSchemeHandler(
    private val provider: UrlParamsBuilderProvider,
    private val networkUtilProvider: NetworkUtilProvider
) : SchemeAction() {

    private var url: String? = null
    private var contentHeight: Int? = null
    private var title: String? = null
    private var fullScreen: Boolean? = null
    private var showCloseIcon: Boolean? = null
    private var cornerRadius: Boolean? = null
    private var cancelable: Boolean? = null
    private var preventActivityFinish: Boolean? = null
    private var hideProgressBar: Boolean? = null
    private var opaque: Boolean? = null
    private var externalDeeplink: Boolean = false

    override fun handleUri(uri: Uri) {
        url = uri.getQueryParameter(ARG_URL)
        title = Uri.decode(uri.getQueryParameter(ARG_TITLE))
        // toBooleanStrictOrNull accepts only the exact strings "true" and "false", so values such
        // as "Y" or "TRUE" leave the flag null.
        fullScreen = uri.getQueryParameter(ARG_IS_FULL_SCREEN)?.toBooleanStrictOrNull()
        showCloseIcon = uri.getQueryParameter(ARG_IS_SHOW_CLOSE_ICON)?.toBooleanStrictOrNull()
        cornerRadius = uri.getQueryParameter(ARG_IS_CORNER_RADIUS)?.toBooleanStrictOrNull()
        cancelable = uri.getQueryParameter(ARG_IS_CANCELABLE)?.toBooleanStrictOrNull()
        preventActivityFinish = uri.getQueryParameter(ARG_IS_PREVENT_ACTIVITY_FINISH)?.toBooleanStrictOrNull()
        hideProgressBar = uri.getQueryParameter(ARG_IS_HIDE_PROGRESS_BAR)?.toBooleanStrictOrNull()
        // A non-numeric value such as "auto" leaves contentHeight null.
        contentHeight = uri.getQueryParameter(ARG_CONTENT_HEIGHT)?.toIntOrNull()
        // Opaque unless explicitly given a value other than "Y"
        opaque = uri.getQueryParameter(ARG_IS_OPAQUE) ?: "Y" == "Y"
        // Android treats "false" or "0" (any case) as false and any other present value as true,
        // so "1" or "yes" enable it; a missing parameter gives false.
        externalDeeplink = uri.getBooleanQueryParameter(ARG_IS_EXTERNAL_DEEPLINK, false)
    }

    override fun handleContext(context: Context) {
        val targetUrl = when {
            // Both http and https URLs are used unchanged. Any other value is given to the params
            // builder as a target.
            url!!.startsWith("http") -> url
            else -> {
                provider.newUrlParamsBuilder(TargetUrlParamsBuilder::class.java)!!
                    .run {
                        setTargetUrl(this@LoyaltyPopUpWebSchemeHandler.url)
                        // Inside run, url refers to the builder's property, not this handler's
                        // field, so the builder's resolved URL becomes targetUrl.
                        this.url
                    }
            }
        }

        // External deeplinks pointing to other web pages are only logged, not opened
        if (!targetUrl.isNullOrEmpty() && externalDeeplink && networkUtilProvider.isOtherWebPage(targetUrl)) {
            // The extra urlType tag marks the logged event, and the return below means no popup is
            // shown.
            val tracking = WebviewUrlTracking.builder()
                .url(targetUrl)
                .extra("urlType", "externalDeeplinkExternalUrl")
                .build()
            FluentLogger.createEventBuilder()
                .withSchema(tracking)
                .send()
            return
        }

        // If no FragmentActivity can be found from the context, the scheme ends silently.
        val fragmentActivity = ActivityUtil.findActivity(context) as? FragmentActivity ?: return
        val fragment = LoyaltyPopupWebFragment()
        // Fields that parsing left null are written into the bundle as null values.
        fragment.arguments = bundleOf(
            ARG_URL to targetUrl,
            ARG_CONTENT_HEIGHT to contentHeight,
            ARG_IS_FULL_SCREEN to fullScreen,
            ARG_TITLE to title,
            ARG_IS_SHOW_CLOSE_ICON to showCloseIcon,
            ARG_IS_CORNER_RADIUS to cornerRadius,
            ARG_IS_CANCELABLE to cancelable,
            ARG_IS_PREVENT_ACTIVITY_FINISH to preventActivityFinish,
            ARG_IS_HIDE_PROGRESS_BAR to hideProgressBar,
            ARG_IS_OPAQUE to opaque
        )
        fragment.show(fragmentActivity.supportFragmentManager, "LoyaltyPopUpWebFragment")
    }

    override fun accepts(uri: Uri): Boolean {
        return !uri.getQueryParameter(ARG_URL).isNullOrEmpty()
    }

    /**
     * These names serve both as URI query parameter names and as fragment argument keys.
     */
    private companion object {
        const val ARG_URL = "url"
        const val ARG_TITLE = "title"
        const val ARG_IS_FULL_SCREEN = "isFullScreen"
        const val ARG_IS_SHOW_CLOSE_ICON = "isShowCloseIcon"
        const val ARG_IS_CORNER_RADIUS = "isCornerRadius"
        const val ARG_IS_CANCELABLE = "isCancelable"
        const val ARG_IS_PREVENT_ACTIVITY_FINISH = "isPreventActivityFinish"
        const val ARG_IS_HIDE_PROGRESS_BAR = "isHideProgressBar"
        const val ARG_CONTENT_HEIGHT = "contentHeight"
        const val ARG_IS_OPAQUE = "isOpaque"
        const val ARG_IS_EXTERNAL_DEEPLINK = "isExternalDeeplink"
    }
}
