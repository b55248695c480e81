/*
 * A scheme action that accepts any URI and, when asked to open, always starts an ACTION_VIEW
 * intent for one fixed deep link to the checkout-limit explanation.
 */
package com.telvilia.mobile.domain.order.Extractor

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.telvilia.mobile.common.landing.scheme.SchemeAction

class CheckoutLimitExplanationSchemaHandler : SchemeAction() {
    /**
     * The URI passed in is never examined, so this handler matches every link it is offered.
     */
    override fun canHandle(uri: Uri) = true

    override fun openDeepLink(context: Context) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("coupang://deeplink/checkout_limit_explanation")
            )
        )
    }

    override fun handleUri(uri: Uri) = Unit

    companion object
}
