/*
 * Turns a scheme URI into a launch of the alternative products page. handleProxy decodes the
 * requestUrl and titleBarStyle query parameters into fields, and handleContext passes those fields
 * to a builder obtained from the Provider and starts it, so handleProxy must run first or the
 * defaults are sent.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing

import android.content.Context

import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.navigation.deeplink.AlternativePageRemoteIntentBuilder

import javax.inject.Provider

/**
 * Opens the alternative products page using the requestUrl and titleBarStyle query parameters.
 */
class AlternativeProductsSchemeHandler constructor(
    private val intentBuilder: Provider<AlternativePageRemoteIntentBuilder>,
) : SchemeActionWithUriProxy() {

    private var requestUrl: String = ""
    private var titleBarStyle: String? = null

    override fun handleContext(context: Context?) {
        intentBuilder.get()
            .setRequestUrl(requestUrl)
            .setTitleBarStyle(titleBarStyle)
            .start(context)
    }

    public override fun handleProxy(uri: UriProxy) {
        // When decode2 yields null, requestUrl falls back to an empty string, while titleBarStyle
        // below stays null.
        requestUrl = UriProxy.decode2(uri.getQueryParameter("requestUrl")) ?: ""
        titleBarStyle = UriProxy.decode2(uri.getQueryParameter("titleBarStyle"))
    }

    /**
     * Accepts every URI, with no check on requestUrl.
     */
    public override fun canHandleProxy(uri: UriProxy): Boolean = true
}
