/*
 * Turns a URI into a launch of the limit-explanation screen, passing along the URI's "limit" query
 * parameter. handleProxy has to run before handleContext. Otherwise the text stays null and the
 * screen starts without a limit. canHandleProxy accepts every URI.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing

import android.content.Context
import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutLimitExplanationActivityRemoteIntentBuilder
import javax.inject.Provider

@Suppress("UNUSED")
class CheckoutLimitExplanationSchemaHandler constructor(
    checkoutLimitExplanationActivityRemoteIntentBuilder: Provider<CheckoutLimitExplanationActivityRemoteIntentBuilder>
) : SchemeActionWithUriProxy() {
    private var limitText: String? = null
    /**
     * A Provider, so a new builder can be obtained at each launch instead of at construction.
     */
    private val intentBuilderProvider = checkoutLimitExplanationActivityRemoteIntentBuilder

    override fun handleContext(context: Context) {
        intentBuilderProvider.get().limit(limitText).start(context)
    }

    override fun handleProxy(uri: UriProxy) {
        uri.toString().takeIf { it.isNotBlank() }?.let {
            // A missing "limit" parameter gives an empty string. A blank URI skips the assignment
            // and keeps any earlier value.
            limitText = it.getQueryParam("limit") ?: ""
        }
    }

    override fun canHandleProxy(uri: UriProxy): Boolean = true
}
