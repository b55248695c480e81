/*
 * Turns the cart reminder deep link into a launch of the reminder screen. handleProxy parses four
 * query parameters into fields. handleContext copies them onto a builder newly taken from the
 * provider and sets clear-top. The fields carry state from the first call to the second, so
 * handleProxy has to come first; until it runs, every field is null.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.landing

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.cart.common.deeplink.CartReminderActivityRemoteIntentBuilder
import javax.inject.Provider

class CartReminderSchemeHandler(
    private val cartReminderActivityRemoteIntentBuilderProvider: Provider<CartReminderActivityRemoteIntentBuilder>
) : SchemeActionWithUriProxy() {
    private var url: String? = null
    private var selectItemContext: String? = null
    private var validItemWithoutReminderUrl: String? = null
    /**
     * Null only until handleProxy runs; after that it is always true or false.
     */
    private var giftWrappingSelected: Boolean? = null

    override fun canHandleProxy(uri: UriProxy) = true

    override fun handleProxy(uri: UriProxy) {
        url = uri.toString().getQueryParam("url")
        selectItemContext = uri.toString().getQueryParam("selectItemContext")
        validItemWithoutReminderUrl = uri.toString().getQueryParam("validItemWithoutReminderUrl")
        // toBoolean gives true only for "true" in any letter case: "TRUE" gives true, while "1",
        // "yes" or a missing parameter give false.
        giftWrappingSelected = uri.toString().getQueryParam("giftWrappingSelected").toBoolean()
    }

    override fun handleContext(context: Context?) {
        // A null context starts nothing; each call takes a new builder from the provider.
        context?.let { ctx ->
            cartReminderActivityRemoteIntentBuilderProvider.get()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(url)
                .selectItemContext(selectItemContext)
                .validItemWithoutReminderUrl(validItemWithoutReminderUrl)
                .giftWrappingSelected(giftWrappingSelected)
                .start(ctx)
        }
    }
}
