/*
 * Turns an incoming scheme URI into a launch of the cart wardrobe screen, carrying a vendor item
 * id and a pop_up value. parseUri reads both query values, converting the id to a Long, and
 * launchActivity forwards them with FLAG_ACTIVITY_CLEAR_TOP, so parseUri must run first.
 */
package com.telvilia.mobile.domain.cart.landing

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.cart.common.deeplink.CartWardrobeActivityRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.NumberUtil

/**
 * Scheme URL Handler
 */
class CartWardrobeSchemeHandler : SchemeAction() {
    private var scrollToVendorItemId: Long? = null
    private var popUp: String? = null

    override fun parseUri(uri: Uri?) {
        // 0L is passed to parseLong as its fallback, so the id handed on is a number rather than
        // null.
        scrollToVendorItemId = NumberUtil.parseLong(SchemeUtil.getQueryParameter(uri?.toString(), "scrollToVendorItemId"), 0L)
        popUp = SchemeUtil.getQueryParameter(uri?.toString(), "pop_up")
    }

    override fun launchActivity(context: Context?) {
        CartWardrobeActivityRemoteIntentBuilder.create()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .scrollToVendorItemId(scrollToVendorItemId)
            .popUp(popUp)
            .start(context)
    }

    /**
     * Accepts every URI without inspecting it.
     */
    override fun canHandle(uri: Uri?): Boolean {
        return true
    }
}
