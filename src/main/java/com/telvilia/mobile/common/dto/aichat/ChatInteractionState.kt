/*
 * Models one AI chat interaction as exactly one of seven immutable states, each exposing the same
 * interaction id, message list and metadata. The states differ in what else they carry. The
 * send-side states hold a request body, and the polling states hold a polling URL and an interval
 * in seconds. Most states hold a loading indicator, and the failure states add a typed error.
 * Callers build a new state value rather than mutating one.
 */
package com.telvilia.mobile.common.dto.aichat

/**
 * Being sealed, every subtype lives in this file, so a when over the state can be exhaustive
 * without an else branch.
 */
sealed class ChatInteractionState {
    abstract val clientInteractionId: String
    abstract val interactionMessages: List<AiChatMessage>
    abstract val metadata: InteractionMetadata

    /**
     * Fields default to zero, null or empty, so a new value needs only the origin. The two sets
     * keep insertion order and drop duplicates. They are mutable, and copy() is shallow, so copies
     * share the same set instances.
     */
    data class InteractionMetadata(
        val interactionOrigin: AiChatInteractionOrigin,
        val interactionStartTime: Long = 0L,
        val lastPollTimeStamp: Long = 0L,
        val accumulatedPollingTimeInMilli: Long = 0L,
        val counter: Int = 0,
        val distinctPollingUrl: LinkedHashSet<String?> = linkedSetOf(),
        val errors: LinkedHashSet<AiChatError> = linkedSetOf(),
        val requestStartTimeStamp: Long = 0L,
        val firstResponseTimeStamp: Long = 0L,
        val lastResponseTimeStamp: Long = 0L,
        val originClientSessionId: String? = null, // Original client session id for this interaction
        val interactionResponseTypes: List<AiChatResponseTypeEnum> = emptyList()
    )

    data class DraftMessagesAppended(
        override val clientInteractionId: String,
        val requestBody: Map<String, @JvmSuppressWildcards Any>,
        val chatLoadingIndicator: ChatLoadingIndicator,
        override val interactionMessages: List<AiChatMessage>,
        override val metadata: InteractionMetadata
    ) : ChatInteractionState()

    data class Sending(
        override val clientInteractionId: String,
        val requestBody: Map<String, @JvmSuppressWildcards Any>,
        val chatLoadingIndicator: ChatLoadingIndicator,
        override val interactionMessages: List<AiChatMessage>,
        override val metadata: InteractionMetadata
    ) : ChatInteractionState()

    /**
     * Keeps the request body like the sending states, but it has no loading indicator.
     */
    data class FailedToSend(
        override val clientInteractionId: String,
        val error: AiChatError.SendMessageError,
        val requestBody: Map<String, @JvmSuppressWildcards Any>,
        override val interactionMessages: List<AiChatMessage>,
        override val metadata: InteractionMetadata
    ) : ChatInteractionState()

    data class Polling(
        override val clientInteractionId: String,
        val pollingUrl: String,
        val pollingIntervalSeconds: Int,
        val chatLoadingIndicator: ChatLoadingIndicator,
        override val interactionMessages: List<AiChatMessage>,
        override val metadata: InteractionMetadata
    ) : ChatInteractionState()

    /**
     * Has the same URL, interval and indicator fields as Polling, plus the polling error.
     */
    data class FailedToPoll(
        override val clientInteractionId: String,
        val error: AiChatError.InteractionPollingError,
        val pollingUrl: String,
        val pollingIntervalSeconds: Int,
        val chatLoadingIndicator: ChatLoadingIndicator,
        override val interactionMessages: List<AiChatMessage>,
        override val metadata: InteractionMetadata
    ) : ChatInteractionState()

    /**
     * This counter is separate from metadata.counter, and nothing here keeps the two equal.
     */
    data class ScheduleNextPoll(
        override val clientInteractionId: String,
        val nextPollingUrl: String,
        val nextPollingIntervalInSeconds: Int,
        val chatLoadingIndicator: ChatLoadingIndicator,
        val counter: Int,
        override val interactionMessages: List<AiChatMessage>,
        override val metadata: InteractionMetadata
    ) : ChatInteractionState()

    data class Completed(
        override val clientInteractionId: String,
        override val interactionMessages: List<AiChatMessage>,
        override val metadata: InteractionMetadata
    ) : ChatInteractionState()
}
