/*
 * Opens the cart reminder screen for result and keeps a shared flag for reminder-page failures.
 * landing asks the provider for a new builder on each call and fills it mostly from the landing
 * info, with fallbacks for missing fields, then starts the screen. memError reports the failure,
 * then stores the error flag and the failure time in CartCommonSharedPref. interstitialPageError
 * reads isReminderPageError back from that same store.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.util

import android.app.Activity

import com.telvilia.mobile.domain.cart.common.deeplink.CartReminderActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.cart.data.sharedpref.CartCommonSharedPref
import com.telvilia.mobile.monitoring.AmpReporter

import java.io.Serializable

import javax.inject.Provider

class InterstitialLandingHelperImpl(
    private val cartReminderActivityRemoteIntentBuilderProvider: Provider<CartReminderActivityRemoteIntentBuilder>
) : InterstitialLandingHelper {
    override fun interstitialPageError() = CartCommonSharedPref.isReminderPageError

    override fun landing(
        info: InterstitialLandingInfo?,
        activity: Activity,
        flags: Int,
        url: String?,
        extra: Serializable?,
        giftWrappingSelected: Boolean?,
        buttonLoading: Boolean?,
        isEnableFreeInstallmentOption: Boolean
    ) {
        // The URL is freshRecommendationUrl only when it is non-empty; an empty one falls back to
        // rocketRecommendationUrl. The checkout URL falls back to the url parameter only when
        // checkoutUrl is null, so an empty checkoutUrl is still passed on. The screen starts with
        // request code 1, and the caller's result handling must expect that code.
        cartReminderActivityRemoteIntentBuilderProvider.get()
            .url(info?.freshRecommendationUrl?.takeIf { it.isNotEmpty() } ?: info?.rocketRecommendationUrl)
            .selectItemContext(info?.context)
            .validItemWithoutReminderUrl(info?.checkoutUrl ?: url)
            .setCheckoutLandingDTO(info?.checkoutUrlPostData)
            .giftWrappingSelected(giftWrappingSelected)
            .setExtraPayload(info?.extraPayload)
            .extraParam(extra)
            .showButtonLoading(buttonLoading)
            .enableFreeInstallmentOption(isEnableFreeInstallmentOption)
            .addFlags(flags)
            .startForResult(activity, 1)
    }

    override fun memError() {
        AmpReporter.report("CART interstitialpagefailrecored", Exception("CART interstitialpagefailrecored"), null)
        // The flag is set and the current epoch-millisecond time stored after reporting, so the
        // failure is logged even if these writes fail.
        CartCommonSharedPref.setReminderPageError(true)
        CartCommonSharedPref.setLastReminderPageErrorTime(System.currentTimeMillis())
    }
}
