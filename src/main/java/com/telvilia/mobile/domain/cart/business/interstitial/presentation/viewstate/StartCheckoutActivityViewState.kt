/*
 * Immutable state that holds a redirect URL, the cart item ids as one string, and a flag marking a
 * web URL.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class StartCheckoutActivityViewState(
    val redirectUrl: String,
    val cartItemIds: String,
    val isWebUrl: Boolean
) : ViewState
