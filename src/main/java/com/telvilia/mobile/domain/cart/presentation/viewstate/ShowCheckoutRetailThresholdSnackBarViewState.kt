/*
 * Carries a nullable ValidateCartVO as a ViewState, so two states are equal whenever their
 * validation data is equal.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.foundation.arch.ViewState

data class ShowCheckoutRetailThresholdSnackBarViewState(
    val validateData: ValidateCartVO?
) : ViewState
