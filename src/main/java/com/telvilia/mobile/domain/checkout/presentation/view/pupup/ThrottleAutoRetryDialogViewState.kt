/*
 * Models the two states of the throttle auto-retry dialog: a retry state with optional popup data,
 * and a content state that also records a start time.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.pupup

import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopup
import com.telvilia.mobile.foundation.arch.ViewState

sealed class ThrottleAutoRetryDialogViewState : ViewState {

    data class RetryViewState(
        val autoRetryPopup: AutoRetryPopup?
    ) : ThrottleAutoRetryDialogViewState()

    data class ShowContentViewState(
        val autoRetryPopup: AutoRetryPopup?,
        val startTime: Long
    ) : ThrottleAutoRetryDialogViewState()
}
