/*
 * Immutable state that holds an optional cart total summary and a nullable animation flag, where
 * null is distinct from false.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.foundation.arch.ViewState

data class PurchaseAreaViewState(
    val result: CartTotalSummary?,
    val animationEnable: Boolean?
) : ViewState
