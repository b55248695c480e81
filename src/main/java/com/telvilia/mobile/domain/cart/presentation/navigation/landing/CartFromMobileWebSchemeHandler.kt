/*
 * Saves the query values of a cart deep link coming from the mobile web, then opens the cart
 * screen. handleProxy writes sessionId, mWebIsLogin and mWebEntrance into the shared
 * MobileWebRedirectionStore. The cart prefetcher also reads redirection parameters from a store of
 * this type. handleContext then starts the cart with a builder from the provider, with clear-top
 * and the from-mobile-web marker set.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.landing

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import javax.inject.Provider

class CartFromMobileWebSchemeHandler(
    private val cartActivityRemoteIntentBuilderProvider: Provider<CartActivityRemoteIntentBuilder>,
    private val mWebRedirectionStore: MobileWebRedirectionStore
) : SchemeActionWithUriProxy() {

    /**
     * Returns true for any URI, so this handler never declines one.
     */
    override fun canHandleProxy(uri: UriProxy) = true

    override fun handleProxy(uri: UriProxy) {
        val uriString = uri.toString()
        // A missing or empty sessionId leaves the stored session id as it was, but the two flags
        // below are always overwritten, even with a missing value.
        uriString.getQueryParam("sessionId")?.takeIf { it.isNotEmpty() }?.let { mWebRedirectionStore.setSessionId(it) }
        mWebRedirectionStore.setMWebLogin(uriString.getQueryParam("mWebIsLogin"))
        mWebRedirectionStore.setMWebEntrance(uriString.getQueryParam("mWebEntrance"))
    }

    override fun handleContext(context: Context?) {
        // Nothing is started when no activity is found for the context.
        ActivityUtil.findActivity(context)?.let { activity ->
            cartActivityRemoteIntentBuilderProvider.get()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .contentType("cart")
                .fromCartMobileWeb()
                .start(activity)
        }
    }

    companion object
}
