/*
 * Runs one polling round of an AI chat interaction. It rejects the round once accumulated polling
 * time passes 120 seconds, publishes a Polling state, fetches the reply at pollUrl and then
 * publishes the next interactionState. The reply leads to one of three outcomes. An interaction id
 * already in history clears the state. A missing next poll URL gives Completed and clears the
 * saved polling details. Otherwise the polling details are saved and ScheduleNextPoll carries the
 * next URL, interval, counter and accumulated time. The function does not loop, so each further
 * round needs another call.
 */
package com.telvilia.mobile.common.data.repository.aichat

import com.telvilia.mobile.common.data.datasource.aichat.AiChatLocalDataSource
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.aichat.AiChatError
import com.telvilia.mobile.common.dto.aichat.ChatInteractionState
import com.telvilia.mobile.common.dto.aichat.ChatLoadingIndicator
import com.telvilia.mobile.common.dto.aichat.OnlyAllowedForLatestInteraction
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.widget.ExtraDataType

internal suspend fun AIChatRepositoryImpl.fetchStatusOfInteractionFor(
    clientInteractionId: String,
    pollIntervalSeconds: Int,
    pollUrl: String,
    chatLoadingIndicator: ChatLoadingIndicator,
    interactionMessagesFromTriggerState: List<CommonListEntity>,
    metadata: ChatInteractionState.InteractionMetadata
) {
    // This check runs before any state changes, so a failing round keeps its last published state.
    // 120001 ms or more throws OtherError, while exactly 120000 ms still polls.
    if (metadata.accumulatedPollingTimeInMilli > 120000L) {
        throw AiChatError.InteractionPollingError.OtherError(
            "",
            "Failed to fetch polling results in 120 seconds"
        )
    }

    // The counter and lastPollTimeStamp describe this round. apply adds pollUrl to the existing
    // distinctPollingUrl collection in place, since copy() does not duplicate it.
    val updatedMetadata = metadata.copy(
        lastPollTimeStamp = relativeTimeProvider.getTime(),
        counter = metadata.counter + 1,
        distinctPollingUrl = metadata.distinctPollingUrl.apply { add(pollUrl) }
    )

    interactionState.value = ChatInteractionState.Polling(
        clientInteractionId = clientInteractionId,
        pollUrl = pollUrl,
        pollIntervalSeconds = pollIntervalSeconds,
        chatLoadingIndicator = chatLoadingIndicator,
        interactionMessages = interactionMessagesFromTriggerState,
        interactionMetadata = updatedMetadata
    )

    // The timing covers only the remote call. If the call fails, getOrThrow rethrows, nothing
    // below runs and interactionState stays Polling.
    val startTime = System.currentTimeMillis()
    val sessionResponse: DealListVO = remoteDataSource.fetchReplyFromAI(
        pollUrl = pollUrl
    ).getOrThrow()
    val endTime = System.currentTimeMillis()
    // Calculate the time taken for this API call
    val totalAPICallTime: Long = (endTime - startTime) + (pollIntervalSeconds * 1000L)
    val timeTakenInSeconds: Long = totalAPICallTime / 1000

    val entities: List<CommonListEntity> = sessionResponse.entityList ?: listOf()
    val nextPollUrl: String? = sessionResponse.pollUrl
    // A reply without an interval schedules the next poll after 1 second.
    val nextPollInterval: Int = sessionResponse.pollIntervalSeconds ?: 1
    val interactionId = sessionResponse.extraDataMap?.get(ExtraDataType.INTERACTION_ID.value) as? String
    val interactionAlreadyLoaded = historyState.value.interactionIdsLoadedSoFar.contains(interactionId)
    // This reads the Polling state published above, so it normally holds
    // interactionMessagesFromTriggerState. The fallback applies only if the state became null
    // during the call.
    val messagesSoFar = interactionState.value?.interactionMessages ?: interactionMessagesFromTriggerState
    val updateedInteractionResponseData = sessionResponse.extraDataMap?.get(ExtraDataType.INTERACTION_RESPONSE_TYPE.value) as? List<String>
    val responseTypes = updateedInteractionResponseData ?: emptyList()

    // A reply for an interaction not yet in history removes every OnlyAllowedForLatestInteraction
    // message from the local list.
    if (!interactionAlreadyLoaded && localDataSource.chatMessageStateFlow.value.any { it is OnlyAllowedForLatestInteraction }) {
        localDataSource.updateMessageList { currentMessages -> currentMessages.withoutLatestInteractionOnly() }
    }

    when {
        // This case is checked first, so a reply for an interaction already in history is dropped
        // even when it has a next poll URL.
        interactionAlreadyLoaded -> {
            interactionState.value = null
        }

        // A missing next poll URL means the reply is final. The entities are appended to the
        // messages, firstResponseTimeStamp is filled now only if it is still zero, and the
        // response types accumulate.
        nextPollUrl == null -> {
            interactionState.value = ChatInteractionState.Completed(
                clientInteractionId = clientInteractionId,
                interactionMessages = messagesSoFar + entities,
                metadata = metadata.copy(
                    firstResponseTimeStamp = if (metadata.firstResponseTimeStamp == 0L) {
                        relativeTimeProvider.getTime()
                    } else {
                        metadata.firstResponseTimeStamp
                    },
                    lastResponseTimeStamp = relativeTimeProvider.getTime(),
                    interactionResponseTypes = metadata.interactionResponseTypes + responseTypes
                )
            )
            localDataSource.clearPollingDetails()
        }

        else -> {
            // Each round may bring a new loading indicator. Without one, the message is null and
            // the gif falls back to the fixed default.
            val newChatLoadingIndicator = sessionResponse.extraDataMap?.get(ExtraDataType.CHAT_LOADING_INDICATOR.value) as? ChatLoadingIndicator
            val message = newChatLoadingIndicator?.loadingIndicatorMessage
            val gifUrl = newChatLoadingIndicator?.loadingIndicatorGifUrl
                ?: "https://images.example/image/shop/search/chat/ic_chat_loading_LLM_xxxhdpi.gif"
            val interactionOrigin = metadata.interactionOrigin
            localDataSource.savePollingDetails(
                pollingDetails = AiChatLocalDataSource.PollingDetails(
                    clientInteractionId = clientInteractionId,
                    pollUrl = nextPollUrl,
                    pollingTimeSeconds = nextPollInterval,
                    timeTakenToGetFirstTokenInSeconds = timeTakenInSeconds,
                    loadingIndicatorMessage = message,
                    loadingIndicatorGifUrl = gifUrl,
                    count = metadata.counter + 1,
                    interactionOrigin = interactionOrigin
                )
            )

            // Only this branch grows accumulatedPollingTimeInMilli, which the 120 second check
            // reads on the next call. firstResponseTimeStamp is set on the first round that brings
            // entities.
            interactionState.value = ChatInteractionState.ScheduleNextPoll(
                clientInteractionId = clientInteractionId,
                pollUrl = nextPollUrl,
                pollIntervalSeconds = nextPollInterval,
                chatLoadingIndicator = ChatLoadingIndicator(
                    loadingIndicatorGifUrl = gifUrl,
                    loadingIndicatorMessage = message
                ),
                counter = metadata.counter + 1,
                interactionMessages = messagesSoFar + entities,
                interactionMetadata = metadata.copy(
                    accumulatedPollingTimeInMilli = metadata.accumulatedPollingTimeInMilli + totalAPICallTime,
                    counter = metadata.counter + 1,
                    distinctPollingUrl = metadata.distinctPollingUrl.apply { add(nextPollUrl) },
                    firstResponseTimeStamp = if (metadata.firstResponseTimeStamp == 0L
                        && entities.isNotEmpty()
                        ) {
                        relativeTimeProvider.getTime()
                    } else {
                        metadata.firstResponseTimeStamp
                    },
                    interactionResponseTypes = metadata.interactionResponseTypes + responseTypes
                )
            )
        }
    }
}

/**
 * Returns a new list without OnlyAllowedForLatestInteraction entries and keeps the order of the
 * rest. An empty input gives an empty list.
 */
private fun List<CommonListEntity>.withoutLatestInteractionOnly(): List<CommonListEntity> {
    val result = mutableListOf<CommonListEntity>()
    this.forEach {
        if (it !is OnlyAllowedForLatestInteraction) result.add(it)
    }
    return result
}
