/*
 * Publishes the given message list state by setting it as the new value of the view model's
 * message list flow, which replaces the previous state.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.mobile.common.presentation.viewmodel.AIChatBottomSheetViewModel.ChatMessageListState

class StartInitialSetup4Lambda2(
    private val viewModel: AIChatBottomSheetViewModel
) : suspend (ChatMessageListState) -> Unit {
    override suspend operator fun invoke(chatMessageListState: ChatMessageListState) {
        AIChatBottomSheetViewModel.getChatMessageListStateFlow(viewModel).value = chatMessageListState
    }
}
