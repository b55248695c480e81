/*
 * Builds the next chat message list state from an incoming list plus the current interaction
 * entity. It chooses a scroll behaviour from the interaction state and from whether real messages
 * are already shown.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionEntity
import com.telvilia.mobile.common.dto.aichat.ChatHistoryLoadingPlaceholderEntity
import com.telvilia.mobile.common.dto.aichat.ChatInteractionState
import com.telvilia.mobile.common.presentation.viewmodel.AIChatBottomSheetViewModel.ChatMessageListState
import com.telvilia.mobile.common.presentation.viewmodel.AIChatBottomSheetViewModel.ChatMessageListState.ScrollBehavior

import java.util.ArrayList

class StartInitialSetup4Lambda1(
    private val aiChatInteractionEntity: AiChatInteractionEntity,
    private val viewModel: AIChatBottomSheetViewModel
) : suspend (List<CommonListEntity>, ChatInteractionState?) -> ChatMessageListState {
    override suspend operator fun invoke(list: List<CommonListEntity>, chatInteractionState: ChatInteractionState?): ChatMessageListState {
        val arrayList = ArrayList<CommonListEntity>()
        arrayList.addAll(list)
        // The interaction entity always goes last, after every entry of the incoming list.
        arrayList.add(aiChatInteractionEntity)
        // Only the messages of the flow's current value are read, not its scroll behaviour.
        val messages = AIChatBottomSheetViewModel.getChatMessageListStateFlow(viewModel).value.messages
        // Messages already shown, apart from loading placeholders and interactions
        val arrayList2 = ArrayList<CommonListEntity>()
        for (commonListEntity in messages) {
            if (!(commonListEntity is ChatHistoryLoadingPlaceholderEntity) && !(commonListEntity is AiChatInteractionEntity)) {
                arrayList2.add(commonListEntity)
            }
        }
        // With no real messages shown yet, an unfinished interaction (non-null and not Completed)
        // jumps straight to its top, and any other state, null included, goes to the bottom.
        if (arrayList2.isEmpty()) {
            if (chatInteractionState != null && chatInteractionState !is ChatInteractionState.Completed) {
                return ChatMessageListState(arrayList, ScrollBehavior.IMMEDIATE_SCROLL_TO_TOP_OF_LATEST_INTERACTION)
            }
            return ChatMessageListState(arrayList, ScrollBehavior.SCROLL_TO_BOTTOM_OF_CONVERSATION)
        }
        // Once real messages exist, a newly appended draft or a send in progress scrolls smoothly
        // to the latest interaction.
        if ((chatInteractionState is ChatInteractionState.DraftMessagesAppended) || (chatInteractionState is ChatInteractionState.Sending)) {
            return ChatMessageListState(arrayList, ScrollBehavior.SMOOTH_SCROLL_TO_TOP_OF_LATEST_INTERACTION)
        }
        return if (chatInteractionState is ChatInteractionState.ScheduleNextPoll) {
            // Only the poll with counter 0 scrolls; a later poll, for example counter 1, leaves
            // the position unchanged.
            if (chatInteractionState.metadata.counter == 0) {
                ChatMessageListState(arrayList, ScrollBehavior.SMOOTH_SCROLL_TO_TOP_OF_LATEST_INTERACTION)
            } else {
                ChatMessageListState(arrayList, ScrollBehavior.DO_NOT_SCROLL)
            }
        } else {
            ChatMessageListState(arrayList, ScrollBehavior.DO_NOT_SCROLL)
        }
    }
}
