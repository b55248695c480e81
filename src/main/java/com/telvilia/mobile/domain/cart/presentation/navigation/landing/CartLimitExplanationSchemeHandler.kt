/*
 * Handles the cart limit explanation deep link. handleProxy stores the selectedCartItemIds and
 * sourceType query values in fields. handleContext passes them to the explanation screen's intent
 * builder with clear-top set. handleProxy must therefore run first, or both values are still null.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.landing

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.cart.presentation.navigation.deeplink.CartLimitExplanationActivityRemoteIntentBuilder

class CartLimitExplanationSchemeHandler : SchemeActionWithUriProxy() {

    /**
     * State kept between handleProxy and handleContext; each handleProxy call overwrites both
     * fields.
     */
    private var selectedCartItemIds: String? = null
    private var sourceType: String? = null

    override fun canHandleProxy(uri: UriProxy) = true

    override fun handleProxy(uri: UriProxy) {
        val uriString = uri.toString()
        selectedCartItemIds = uriString.getQueryParam("selectedCartItemIds")
        sourceType = uriString.getQueryParam("sourceType")
    }

    /**
     * The context is handed to the builder as it is, with no null check here.
     */
    override fun handleContext(context: Context?) {
        CartLimitExplanationActivityRemoteIntentBuilder.newIntentBuilder()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .setSelectedItemIds(selectedCartItemIds)
            .setSourceType(sourceType)
            .start(context)
    }
}
