/*
 * Immutable message state that holds an update mode, an optional untyped message list, and an
 * optional string that defaults to null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate

import com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewmodels.CartUpdateMode

data class ShowMessageViewState(
    val model: CartUpdateMode,
    val message: List<*>?,
    val messageStr: String? = null
)
