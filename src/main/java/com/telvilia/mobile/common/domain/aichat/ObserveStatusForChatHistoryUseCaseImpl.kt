/*
 * Returns the repository's chat history status StateFlow unchanged, so observers receive the
 * current status at once and then each later update.
 */
package com.telvilia.mobile.common.domain.aichat

import com.telvilia.mobile.common.data.repository.aichat.AIChatRepository
import kotlinx.coroutines.flow.StateFlow

class ObserveStatusForChatHistoryUseCaseImpl(
    private val aiChatRepository: AIChatRepository
) : ObserveStatusForChatHistoryUseCase {
    override fun invoke(): StateFlow<ChatHistoryOperationStatus> {
        return aiChatRepository.chatHistoryStateFlow
    }
}
