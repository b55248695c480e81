/*
 * View state carrying a web link to open, with an optional CheckoutMalfunctionReporter action,
 * where null attaches no action.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.viewstate

import com.telvilia.mobile.domain.checkout.util.CheckoutMalfunctionReporter
import com.telvilia.mobile.foundation.arch.ViewState

data class NavigateWebViewViewState(
    val link: String,
    val checkoutAction: CheckoutMalfunctionReporter.CheckoutAction?
) : ViewState
