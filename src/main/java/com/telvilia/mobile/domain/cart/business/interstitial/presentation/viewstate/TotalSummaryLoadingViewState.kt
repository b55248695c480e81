/*
 * Immutable state that holds a nullable flag for showing a loading image.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class TotalSummaryLoadingViewState(
    val showLoadingImage: Boolean?
) : ViewState
