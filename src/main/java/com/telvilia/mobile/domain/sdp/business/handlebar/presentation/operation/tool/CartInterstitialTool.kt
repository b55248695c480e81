/*
 * Asks the interstitial use case whether a cart interstitial applies before checkout, and either
 * opens that landing or falls back to legacy checkout. requestCartInterstitial pulls a target URL
 * out of checkoutDirectPurchase and the checkout URL, body and payload out of option, then invokes
 * the use case. On success it records impression event info on the shared view model before
 * launchInterstitial hands the result to the landing helper. On error the same checkout URL and
 * body go to requestLegacyCheckout instead.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.tool

import android.content.Context

import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class CartInterstitialTool(
    private val context: Context,
    private val checkoutOperation: ICheckout,
    private val getInterstitialUseCase: GetCartInterstitialUseCase,
    private val interstitialLandingHelper: InterstitialLandingHelper,
    private val sharedViewModel: ProductDetailSharedViewModel?
) {

    fun requestCartInterstitial(checkoutDirectPurchase: String?, option: Map<String, Any?>?) {
        val url = checkoutDirectPurchase.getQueryParam("url")
        val checkoutUrl = option?.get("checkoutUrl") as? String
        // A checkoutBody that is missing or not a map becomes null, and that null is passed on to
        // both EventInfo and requestLegacyCheckout.
        val checkoutBody = option?.get("checkoutBody") as? MutableMap<String, Any?>
        // The use case gets the nested url parameter of checkoutUrl, while the unparsed
        // checkoutUrl is kept for EventInfo and the legacy fallback.
        getInterstitialUseCase.invoke(
            url,
            option?.get("payload"),
            checkoutUrl.getQueryParam("url")
        ).subscribe(
            {
                // The impression info is set before the landing starts, so it is recorded even
                // when no Activity is found below.
                sharedViewModel?.setImpressionEventInfo(
                    EventInfo(
                        checkoutUrl,
                        checkoutBody
                    )
                )
                launchInterstitial(it)
            },
            {
                checkoutOperation.requestLegacyCheckout(
                    checkoutUrl,
                    checkoutBody
                )
            }
        )
    }

    private fun launchInterstitial(info: InterstitialLandingInfo) {
        // If the context does not resolve to an Activity, nothing is launched and the legacy
        // checkout fallback does not run either.
        val activity = ActivityUtil.findActivity(context) ?: return
        interstitialLandingHelper.requestLanding(
            info,
            activity,
            0,
            null,
            info.sdpDirectPurchaseFallbackUrl,
            false
        )
    }
}
