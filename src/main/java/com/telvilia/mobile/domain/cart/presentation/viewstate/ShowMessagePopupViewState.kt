/*
 * Pairs a required message string with an optional MessageDialogCallback as a single ViewState for
 * a message popup.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.presentation.view.util.MessageDialogCallback
import com.telvilia.mobile.foundation.arch.ViewState

data class ShowMessagePopupViewState(
    val message: String,
    val callback: MessageDialogCallback?
) : ViewState
