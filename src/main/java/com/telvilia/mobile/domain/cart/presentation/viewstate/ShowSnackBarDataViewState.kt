/*
 * Pairs optional popup data with an optional button processor as a ViewState; unlike
 * ShowAlertDialogViewState, both may be null and no dismiss listener is carried.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.business.limit.dto.CartPopupData
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.util.SystemAlertButtonProcessor
import com.telvilia.mobile.foundation.arch.ViewState

data class ShowSnackBarDataViewState(
    val data: CartPopupData?,
    val processor: SystemAlertButtonProcessor?
) : ViewState
