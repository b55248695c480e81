/*
 * Returns the repository's chat list StateFlow as it is, with no mapping or filtering, so
 * collectors observe the repository's state directly.
 */
package com.telvilia.mobile.common.domain.aichat

import com.telvilia.mobile.common.data.repository.aichat.AIChatRepository
import kotlinx.coroutines.flow.StateFlow

class ObserveAIChatListUseCaseImpl(
    private val aiChatRepository: AIChatRepository
) : ObserveAIChatListUseCase {
    override operator fun invoke(): StateFlow<List<ChatListItem>> {
        return aiChatRepository.chatListFlow
    }
}
