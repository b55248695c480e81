/*
 * Sends each chat event to exactly one repository call, passing the event's fields through
 * unchanged. The handler keeps no state of its own, so ordering, session state and the outcome of
 * each step live in the repository. Suspension and exceptions from those calls reach the caller
 * directly.
 */
package com.telvilia.mobile.common.domain.aichat

import com.telvilia.mobile.common.data.repository.aichat.AIChatRepository

class AiChatEventHandlerUseCaseImpl(
    private val aiChatRepository: AIChatRepository
) : AiChatEventHandlerUseCase {

    override suspend fun invoke(event: AiChatEventHandlerUseCase.AiChatEvent) {
        when (event) {
            is AiChatEventHandlerUseCase.AiChatEvent.AddMessagesAsDraft -> {
                aiChatRepository.appendDraftMessagesForInteraction(
                    messageParts = event.messages,
                    interactionOrigin = event.interactionOrigin,
                    originClientSessionId = event.originClientSessionId
                )
            }

            is AiChatEventHandlerUseCase.AiChatEvent.InitializeChat -> {
                aiChatRepository.startChatSession()
            }

            // This branch matches by equality rather than by is; for a data object both forms
            // select the same single instance.
            AiChatEventHandlerUseCase.AiChatEvent.PerformNextStepForCurrentInteraction -> {
                aiChatRepository.performNextStepForCurrentInteraction()
            }

            is AiChatEventHandlerUseCase.AiChatEvent.FetchChatHistory -> {
                // A null position is passed through as it is.
                aiChatRepository.fetchChatHistory(event.topVisibleMessagePosition)
            }

            is AiChatEventHandlerUseCase.AiChatEvent.AddUWidgetEntities -> {
                aiChatRepository.addUWidgetEntities(event.data)
            }
            is AiChatEventHandlerUseCase.AiChatEvent.RemoveUWidgetEntities  -> {
                aiChatRepository.removeUWidgetEntities(event.data)
            }
            is AiChatEventHandlerUseCase.AiChatEvent.SubmitFollowupQuestion -> {
                aiChatRepository.startNewInteractionForFollowupQuestion(
                    followupText = event.selectedFollowupQuestion,
                    followupOptions = event.selectedOptions,
                    originClientSessionId = event.originClientSessionId,
                )
            }
            is AiChatEventHandlerUseCase.AiChatEvent.ClearClientMemory -> {
                // Clearing memory only calls the repository's local storage clear; no session or
                // history call is made here.
                aiChatRepository.clearLocalStorage()
            }
        }
    }
}
