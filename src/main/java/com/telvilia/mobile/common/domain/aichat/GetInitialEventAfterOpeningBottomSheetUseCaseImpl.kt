/*
 * Chooses the first chat event after the bottom sheet opens. The result is either a plain session
 * start or a draft of the sheet's initial messages attributed to the entry point.
 */
package com.telvilia.mobile.common.domain.aichat

import com.telvilia.mobile.common.data.repository.aichat.AIChatRepository
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionOrigin
import com.telvilia.mobile.common.dto.aichat.OpenAIChatBottomSheetEventVO

class GetInitialEventAfterOpeningBottomSheetUseCaseImpl(
    private val aiChatRepository: AIChatRepository,
) : GetInitialEventAfterOpeningBottomSheetUseCase {

    override suspend fun invoke(vo: OpenAIChatBottomSheetEventVO): AiChatEventHandlerUseCase.AiChatEvent {
        val initialMessage = vo.bottomSheetData.initialMessage

        // Initial messages are used at most once: a prior message, or an empty or null list,
        // yields InitializeChat.
        if (aiChatRepository.hasUserSentAnyMessageBefore() || initialMessage.isNullOrEmpty()) {
            return AiChatEventHandlerUseCase.AiChatEvent.InitializeChat
        } else {
            // The flag is set before the draft is handled, so a later opening yields
            // InitializeChat even if sending this draft fails.
            aiChatRepository.setUserHasSentMessage(true)
            return AiChatEventHandlerUseCase.AiChatEvent.AddMessagesAsDraft(
                messages = initialMessage,
                interactionOrigin = AiChatInteractionOrigin.ENTRY_POINT,
                originClientSessionId = vo.clientSessionId,
            )
        }
    }
}
