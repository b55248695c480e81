/*
 * Decides whether the chat counts as idle for a draft-append trigger: true exactly when the
 * initialization state is Idle.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.mobile.common.dto.aichat.ChatInitializationState
import com.telvilia.mobile.common.dto.aichat.ChatInteractionState

private suspend fun isChatIdle(
    chatInitializationState: ChatInitializationState,
    trigger: ChatInteractionState.DraftMessagesAppended
): Boolean = chatInitializationState is ChatInitializationState.Idle
