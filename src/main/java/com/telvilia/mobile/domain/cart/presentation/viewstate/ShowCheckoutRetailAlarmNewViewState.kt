/*
 * Wraps a possibly null ValidateCartVO as a ViewState; data-class equality compares states by that
 * single value.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.foundation.arch.ViewState

data class ShowCheckoutRetailAlarmNewViewState(
    val validateData: ValidateCartVO?
) : ViewState
