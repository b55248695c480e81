/*
 * Two-state view state for message box nudging: the show case carries its MessageBoxNudgingVO, and
 * the hide case is a singleton with no payload.
 */
package com.telvilia.mobile.domain.search.presentation.event

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO

sealed class MessageboxNudgingViewState {
    data class ShowMessageboxNudgingSuccess(val messageBoxNudgingVO: MessageBoxNudgingVO) : MessageboxNudgingViewState()
    object HideMessageboxNudging : MessageboxNudgingViewState()
}
