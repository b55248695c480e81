/*
 * Carries popup data with an optional button processor and an optional dismiss listener as one
 * ViewState, so a view gets everything for an alert in a single value.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import android.content.DialogInterface
import com.telvilia.mobile.domain.cart.business.limit.dto.CartPopupData
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.util.SystemAlertButtonProcessor
import com.telvilia.mobile.foundation.arch.ViewState

data class ShowAlertDialogViewState(
    val data: CartPopupData,
    val processor: SystemAlertButtonProcessor?,
    val dismissListener: DialogInterface.OnDismissListener?
) : ViewState
