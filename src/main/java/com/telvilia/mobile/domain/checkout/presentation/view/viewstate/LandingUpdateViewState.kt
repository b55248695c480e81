/*
 * Carries untyped, possibly null data entries with a list of positions as view state.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class LandingUpdateViewState(
    val dataList: List<Any?>?,
    val positionList: List<Any>
) : ViewState
