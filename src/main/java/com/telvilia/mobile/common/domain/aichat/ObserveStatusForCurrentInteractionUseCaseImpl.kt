/*
 * Exposes the repository's active-interaction StateFlow unchanged, so callers observe the current
 * interaction's metadata, or null, from the repository's shared state.
 */
package com.telvilia.mobile.common.domain.aichat

import com.telvilia.mobile.common.data.repository.aichat.AIChatRepository
import kotlinx.coroutines.flow.StateFlow

class ObserveStatusForCurrentInteractionUseCaseImpl(
    aiChatRepository: AIChatRepository
) : ObserveStatusForCurrentInteractionUseCase {

    private val repository = aiChatRepository

    override fun invoke(): StateFlow<InteractionMetaEntity?> {
        return repository.activeInteractionStateFlow
    }
}
