/*
 * Handles a scheme link that carries a type query parameter. It accepts only links where that
 * parameter is non-empty, keeps the value in a field when the link is handled, and later starts
 * the screen from NoneRemoteIntentBuilder with it.
 */
package com.telvilia.mobile.domain.home.presentation.navigation.landing

import android.content.Context

import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.home.common.deeplink.NoneRemoteIntentBuilder

import javax.inject.Provider

class NoneSchemeHandler(private val noneRemoteIntentBuilderProvider: Provider<NoneRemoteIntentBuilder>) : SchemeActionWithUriProxy() {
    private var type: String? = null
    override fun canHandleProxy(proxy: UriProxy): Boolean {
        return !proxy.toString().getQueryParam("type").isNullOrEmpty()
    }

    override fun handleProxy(proxy: UriProxy) {
        type = proxy.toString().getQueryParam("type")
    }

    override fun handleContext(context: Context?) {
        // A null context skips the launch; each launch gets its builder from the provider.
        context?.run {
            noneRemoteIntentBuilderProvider.get().type(type).start(this)
        }
    }

}
