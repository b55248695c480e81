/*
 * Turns an incoming scheme URI into a launch of the cart limit explanation screen. parseUri copies
 * the selectedCartItemIds and sourceType query values into fields, and launchActivity forwards
 * them to the intent builder with FLAG_ACTIVITY_CLEAR_TOP, so the fields stay null unless parseUri
 * runs first.
 */
package com.telvilia.mobile.domain.cart.landing

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.cart.common.deeplink.CartLimitExplanationActivityRemoteIntentBuilder

/**
 * Scheme URL Handler
 */
class CartLimitExplanationSchemeHandler : SchemeAction() {

    private var selectedCartItemIds: String? = null
    private var sourceType: String? = null

    override fun parseUri(uri: Uri?) {
        selectedCartItemIds = SchemeUtil.getQueryParameter(uri?.toString(), "selectedCartItemIds")
        sourceType = SchemeUtil.getQueryParameter(uri?.toString(), "sourceType")
    }

    override fun launchActivity(context: Context?) {
        CartLimitExplanationActivityRemoteIntentBuilder.create()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .selectedCartItemIds(selectedCartItemIds)
            .sourceType(sourceType)
            .start(context)
    }

    /**
     * Accepts every URI without inspecting it.
     */
    override fun canHandle(uri: Uri?): Boolean {
        return true
    }

}
