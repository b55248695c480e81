/*
 * Wraps one possibly null ValidateCartVO as a ViewState; the generated equals and copy depend only
 * on it.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.foundation.arch.ViewState

data class ShowCheckoutThresholdBottomSheetViewState(
    val validateData: ValidateCartVO?
) : ViewState
