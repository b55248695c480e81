/*
 * Combines the initialization, interaction and history states into one readiness flag, which is
 * true only when all three checks pass.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.mobile.common.dto.aichat.AiChatError
import com.telvilia.mobile.common.dto.aichat.ChatHistoryState
import com.telvilia.mobile.common.dto.aichat.ChatInitializationState
import com.telvilia.mobile.common.dto.aichat.ChatInteractionState

private suspend fun isInitialSetupComplete(
    chatInitializationState: ChatInitializationState,
    chatInteractionState: ChatInteractionState?,
    chatHistoryState: ChatHistoryState?
): Boolean {
    val isChatInitialized = chatInitializationState is ChatInitializationState.Success
    // A null interaction state counts as not loading, the same as Completed.
    val isChatInteractionNotLoading =
        chatInteractionState is ChatInteractionState.Completed || chatInteractionState == null
    // Only a history failure caused by a network error blocks readiness; other failures and a null
    // history state still pass.
    val isChatNotLoadingOrNetworkBroken = !(chatHistoryState is ChatHistoryState.Failed &&
            chatHistoryState.error is AiChatError.ChatHistoryError.NetworkError)
    return isChatInitialized && isChatInteractionNotLoading && isChatNotLoadingOrNetworkBroken
}
