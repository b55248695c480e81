/*
 * Returns the repository's chat initialization status StateFlow unchanged. Its value type is
 * nullable, so observers must handle a null status as well as real ones.
 */
package com.telvilia.mobile.common.domain.aichat

import com.telvilia.mobile.common.data.repository.aichat.AIChatRepository
import kotlinx.coroutines.flow.StateFlow

class ObserveStatusForChatInitializationUseCaseImpl(
    private val aiChatRepository: AIChatRepository
) : ObserveStatusForChatInitializationUseCase {
    override fun invoke(): StateFlow<ChatInitializationOperationStatus?> {
        return aiChatRepository.chatInitializationStateFlow
    }
}
