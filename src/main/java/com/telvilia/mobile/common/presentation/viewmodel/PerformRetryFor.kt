/*
 * Maps each chat error type to the retry action that repeats the step that failed.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.mobile.common.domain.aichat.AiChatEventHandlerUseCase
import com.telvilia.mobile.common.dto.aichat.AiChatError

internal suspend fun AIChatBottomSheetViewModel.performRetryFor(error: AiChatError): Unit {
    // Initialization errors restart initialization, history errors refetch history with a null
    // position, and polling or send errors resume the current interaction's next step.
    when (error) {
        is AiChatError.ChatInitializationError.NetworkError,
        is AiChatError.ChatInitializationError.OtherError -> getEventHandler().invoke(
            AiChatEventHandlerUseCase.AiChatEvent.InitializeChat
        )

        is AiChatError.ChatHistoryError -> fetchHistoryIfNotAvailable(null)

        is AiChatError.InteractionPollingError,
        is AiChatError.SendMessageError -> getEventHandler().invoke(AiChatEventHandlerUseCase.AiChatEvent.PerformNextStepForCurrentInteraction)
    }
}
