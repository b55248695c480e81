/*
 * Sends the InitializeChat event to the chat event handler only when the caller reports the chat
 * as idle.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.mobile.common.domain.aichat.AiChatEventHandlerUseCase

private suspend fun AIChatBottomSheetViewModel.initializeChatIfReady(isChatIdle: Boolean): Unit {
    if (isChatIdle) {
        getEventHandler().invoke(AiChatEventHandlerUseCase.AiChatEvent.InitializeChat)
    }
}
