/*
 * Opens the cart limit explanation screen for a scheme URI that carries a url query parameter.
 * handleProxy stores the raw parameter in url and handleContext reads it back, so handleProxy must
 * run first or a null url is passed on.
 */
package com.telvilia.mobile.business.ecommerce.landing

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.cart.presentation.navigation.deeplink.CartLimitExplanationActivityRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.UrlUtil

class LimitDetailHandler(private val networkUtilProvider: NetworkUtilProvider) : SchemeActionWithUriProxy() {
    private var url: String? = null

    override fun canHandleProxy(uri: UriProxy): Boolean {
        // Validates the decoded value, while handleProxy keeps the undecoded one.
        return networkUtilProvider.isValidApiRequestUrl(UrlUtil.decodeUrl(uri.getQueryParameter("url")))
    }

    override fun handleProxy(uri: UriProxy) {
        url = uri.getQueryParameter("url")
    }

    override fun handleContext(context: Context) {
        CartLimitExplanationActivityRemoteIntentBuilder.newIntentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setUrl(url)
                .start(context)
    }
}
