package com.telvilia.mobile.common.dto.aichat

/**
 * State of the chat history loading.
 *
 * Every state has [ChatHistoryState.interactionIdsLoadedSoFar] which keeps track of which chat items
 * are already loaded.
 *
 */
sealed class ChatHistoryState {

    /**
     * Every state carries the IDs loaded so far, so the list survives moves between states without
     * a separate holder.
     */
    abstract val interactionIdsLoadedSoFar: List<String>

    /**
     * Before first request is sent
     */
    data object Idle : ChatHistoryState() {

        // One shared empty list, so each read of the getter returns the same instance.
        private val EMPTY_INTERACTION_IDS = listOf<String>()

        override val interactionIdsLoadedSoFar: List<String>
            get() = EMPTY_INTERACTION_IDS

    }

    /**
     *
     * @param pageToken can be null when there is no token yet.
     * @param interactionIdsLoadedSoFar IDs from interactions already loaded previously (across multiple loads).
     */
    data class Loading(val pageToken: String?, override val interactionIdsLoadedSoFar: List<String>) : ChatHistoryState()

    /**
     * Unlike Loaded, this state holds no page token.
     */
    data class ReachedEndOfChatHistory(override val interactionIdsLoadedSoFar: List<String>) : ChatHistoryState()

    /**
     *
     * @param nextPageToken token for the next page of the chat history.
     * @param interactionIdsLoadedSoFar IDs from interactions already loaded previously (across multiple loads).
     */
    data class Loaded(val nextPageToken: String, val historyMessages: List<ChatHistoryMessage>, override val interactionIdsLoadedSoFar: List<String>) : ChatHistoryState()

    /**
     * The token is nullable, as in Loading, so a failure can be recorded before any token exists.
     */
    data class Failed(val error: AiChatError.ChatHistoryError, val token: String?, override val interactionIdsLoadedSoFar: List<String>) : ChatHistoryState()

}
