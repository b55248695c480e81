/*
 * Handles a video scheme URI. canHandleProxy accepts it only when its landingUrl parameter passes
 * networkUtilProvider's API request URL check. handleProxy saves the URL and the showSeeMore flag
 * in fields, and handleContext then opens the video screen with them. handleProxy must run before
 * handleContext, or the defaults are used.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing

import android.content.Context
import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink.SdpVideoRemoteIntentBuilder
import javax.inject.Provider

class SdpVideoSchemeHandler (
    private val intentBuilderProvider: Provider<SdpVideoRemoteIntentBuilder.IntentBuilder>,
    private val networkUtilProvider: NetworkUtilProvider,
) : SchemeActionWithUriProxy() {

    /**
     * Defaults to empty when the parameter is missing or handleProxy has not run.
     */
    private var landingUrl = ""
    private var showSeeMore = true

    override fun handleProxy(uri: UriProxy) {
        landingUrl = uri.getQueryParameter("landingUrl") ?: ""
        // A missing showSeeMore parameter counts as true.
        showSeeMore = uri.getBooleanQueryParameter("showSeeMore", true)
    }

    override fun canHandleProxy(uri : UriProxy): Boolean {
        val url = uri.getQueryParameter("landingUrl")
        return networkUtilProvider.isValidApiRequestUrl(url)
    }

    override fun handleContext(context: Context) {
        // The provider is asked for a builder on each call.
        intentBuilderProvider.get()
            .setUrl(landingUrl)
            .setShowSeeMore(showSeeMore)
            .start(context)
    }
}
