/*
 * Immutable state that holds an optional untyped text list and an optional page header, both of
 * which may be null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialPageHeader
import com.telvilia.mobile.foundation.arch.ViewState

data class TitleViewState(
    val text: List<*>?,
    val pageHeader: CartInterstitialPageHeader?
) : ViewState
