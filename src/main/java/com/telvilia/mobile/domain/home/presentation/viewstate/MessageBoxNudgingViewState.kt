/*
 * Two states for a message box nudge: hidden, or shown with the value object it displays.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO

sealed class MessageBoxNudgingViewState {
    object Hide : MessageBoxNudgingViewState()

    data class Show(val messageBoxNudgingVO: MessageBoxNudgingVO) : MessageBoxNudgingViewState()
}
