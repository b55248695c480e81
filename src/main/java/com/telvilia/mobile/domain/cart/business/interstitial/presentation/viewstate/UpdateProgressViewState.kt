/*
 * Immutable state that holds an optional untyped progress list and a flag for adding a listener.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class UpdateProgressViewState(
    val progress: List<*>?,
    val isAddListener: Boolean
) : ViewState
