/*
 * Defines a suspend use case that takes one event from a closed set of chat actions. These cover
 * seeding draft messages, starting a session, paging history, adding or removing widget entities,
 * sending a follow-up and clearing local memory.
 */
package com.telvilia.mobile.common.domain.aichat

import com.telvilia.mobile.common.dto.action.AddEntitiesToListData
import com.telvilia.mobile.common.dto.action.RemoveEntitiesFromList
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionOrigin
import com.telvilia.front.datamodel.common.definition.business.aichat.TextAIChatMessagePartVO
import com.telvilia.mobile.foundation.arch.UseCase

interface AiChatEventHandlerUseCase : UseCase {

    sealed class AiChatEvent {
        data class AddMessagesAsDraft(
            val messages: List<TextAIChatMessagePartVO>,
            val interactionOrigin : AiChatInteractionOrigin,
            val originClientSessionId: String?
        ) : AiChatEvent()
        data object InitializeChat : AiChatEvent()
        data object PerformNextStepForCurrentInteraction: AiChatEvent()
        /**
         * The position may be null, and it is handed unchanged to the history fetch.
         */
        data class FetchChatHistory(val topVisibleMessagePosition: Int?): AiChatEvent()
        data class AddUWidgetEntities(val data: AddEntitiesToListData): AiChatEvent()
        data class RemoveUWidgetEntities(val data: RemoveEntitiesFromList): AiChatEvent()
        /**
         * Carries the chosen follow-up text plus any picked options; the origin session id may be
         * null.
         */
        data class SubmitFollowupQuestion(
            val selectedFollowupQuestion: String,
            val selectedOptions: List<String>,
            val originClientSessionId: String?
        ) : AiChatEvent()
        data object ClearClientMemory: AiChatEvent()
    }

    suspend operator fun invoke(event: AiChatEvent)
}
