/*
 * Carries nullable landing info and a nullable URL alongside two Boolean flags; because
 * landingInfo and validItemWithoutReminderUrl can each be null, receivers check both.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.foundation.arch.ViewState

data class OpenInterstitialViewState(
    val landingInfo: InterstitialLandingInfo?,
    val validItemWithoutReminderUrl: String?,
    val giftWrappingSelected: Boolean,
    val enableFreeInstallmentOption: Boolean,
) : ViewState
