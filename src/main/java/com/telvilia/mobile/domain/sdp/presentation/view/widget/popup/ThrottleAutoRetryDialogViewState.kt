/*
 * Two states the view model emits for ThrottleAutoRetryDialog. One shows content for a popup along
 * with its start time, and the other signals a retry whose popup action is passed on.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.popup

import com.telvilia.mobile.domain.sdp.dto.AutoRetryPopup
import com.telvilia.mobile.foundation.arch.ViewState

sealed class ThrottleAutoRetryDialogViewState : ViewState {

    /**
     * renderState uses only autoRetryPopup from this state and never reads startTime.
     */
    data class ShowContentViewState(
        val autoRetryPopup: AutoRetryPopup?,
        val startTime: Long,
    ) : ThrottleAutoRetryDialogViewState()

    data class RetryViewState(
        val autoRetryPopup: AutoRetryPopup?,
    ) : ThrottleAutoRetryDialogViewState()
}
