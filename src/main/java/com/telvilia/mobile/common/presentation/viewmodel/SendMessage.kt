/*
 * Sends user message parts to the chat by queuing them as a draft, then asking the handler to
 * advance the current interaction.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.front.datamodel.common.definition.business.aichat.AIChatMessagePartVO
import com.telvilia.front.datamodel.common.definition.business.aichat.TextAIChatMessagePartVO
import com.telvilia.mobile.common.domain.aichat.AiChatEventHandlerUseCase
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionOrigin

internal suspend fun AIChatBottomSheetViewModel.sendMessage(
    messages: List<AIChatMessagePartVO>?,
    aiChatInteractionOrigin: AiChatInteractionOrigin
): Unit {
    // Keeps only text parts; a null list, or a list with no text parts, returns without
    // dispatching anything.
    val messagePartList = messages
        ?.filterTo(mutableListOf()) { it is TextAIChatMessagePartVO }?.takeIf { it.isNotEmpty() }
        ?: return
    with(getEventHandler()) {
        // The session id comes from the session event flow's current value and is null when that
        // value is null.
        invoke(
            AiChatEventHandlerUseCase.AiChatEvent.AddMessagesAsDraft(
                messagePartList,
                aiChatInteractionOrigin,
                getSessionEventFlow().value?.clientSessionId
            )
        )
        invoke(AiChatEventHandlerUseCase.AiChatEvent.PerformNextStepForCurrentInteraction)
    }
}
