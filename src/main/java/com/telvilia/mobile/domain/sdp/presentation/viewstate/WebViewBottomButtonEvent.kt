/*
 * Closed set of one-off events for a web view's bottom button: three snackbar kinds, moving to an
 * interstitial, opening a URL with optional request parameters, replacing the URL, or reloading.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo

sealed interface WebViewBottomButtonEvent {
    data object ShowAddToCartSuccessSnackBar : WebViewBottomButtonEvent
    data object ShowAddToCartFailSnackBar : WebViewBottomButtonEvent
    data object ShowErrorSnackBar : WebViewBottomButtonEvent
    /**
     * pendingDirectBuyEventInfo is null when no event info travels with the landing.
     */
    data class GoToInterstitial(
        val interstitialLandingInfo: InterstitialLandingInfo,
        val pendingDirectBuyEventInfo: EventInfo?,
    ) : WebViewBottomButtonEvent

    data class OpenPac(
        val url: String,
        val requestParam: Map<*, *>?,
    ) : WebViewBottomButtonEvent

    data class UpdateUrl(var updatedUrl: String) : WebViewBottomButtonEvent
    data object Reload : WebViewBottomButtonEvent
}
