/*
 * Dispatches a chat-history fetch, but skips it when a position is given and the history state is
 * already Failed.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.mobile.common.domain.aichat.AiChatEventHandlerUseCase
import com.telvilia.mobile.common.dto.aichat.ChatHistoryState

internal suspend fun AIChatBottomSheetViewModel.fetchHistoryIfNotAvailableBlock(position: Int?): Unit {
    // A null position bypasses this check, so the fetch is always dispatched.
    if (position != null && historyState.value is ChatHistoryState.Failed) {
        return
    }
    getEventHandler().invoke(AiChatEventHandlerUseCase.AiChatEvent.FetchChatHistory(position))
}
