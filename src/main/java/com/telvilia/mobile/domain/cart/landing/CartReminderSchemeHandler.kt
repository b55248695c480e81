/*
 * Turns an incoming scheme URI into a launch of the cart reminder screen. parseUri reads the url,
 * selectItemContext and validItemWithoutReminderUrl query values into fields, and launchActivity
 * forwards them to the intent builder with FLAG_ACTIVITY_CLEAR_TOP, so the fields stay null unless
 * parseUri runs first.
 */
package com.telvilia.mobile.domain.cart.landing

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.cart.common.deeplink.CartReminderActivityRemoteIntentBuilder

/**
 * Scheme URL Handler
 */
class CartReminderSchemeHandler : SchemeAction() {
    private var selectItemContext: String? = null
    private var url: String? = null
    private var validItemWithoutReminderUrl: String? = null

    override fun parseUri(uri: Uri?) {
        url = SchemeUtil.getQueryParameter(uri?.toString(), "url")
        selectItemContext = SchemeUtil.getQueryParameter(uri?.toString(), "selectItemContext")
        validItemWithoutReminderUrl = SchemeUtil.getQueryParameter(uri?.toString(), "validItemWithoutReminderUrl")
    }

    /**
     * Each value is forwarded exactly as parsed, and none of them is checked for presence here.
     */
    override fun launchActivity(context: Context?) {
        CartReminderActivityRemoteIntentBuilder.create()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .url(url)
            .selectItemContext(selectItemContext)
            .validItemWithoutReminderUrl(validItemWithoutReminderUrl)
            .start(context)
    }

    /**
     * Accepts every URI without inspecting it.
     */
    override fun canHandle(uri: Uri?): Boolean {
        return true
    }
}
