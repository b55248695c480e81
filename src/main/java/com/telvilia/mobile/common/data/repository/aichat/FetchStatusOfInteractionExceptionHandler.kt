/*
 * Handles an uncaught failure while polling an interaction's status. It logs the exception and
 * reduces it to an InteractionPollingError. When the code is RET0404 it clears the interaction
 * state; otherwise it publishes FailedToPoll with the polling URL, interval, indicator and
 * messages. The metadata passed to FailedToPoll has an advanced counter and the failed URL and
 * error recorded.
 */
package com.telvilia.mobile.common.data.repository.aichat

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.aichat.AiChatError.InteractionPollingError
import com.telvilia.mobile.common.dto.aichat.ChatInteractionState
import com.telvilia.mobile.common.dto.aichat.ChatLoadingIndicator
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * fetchStatusOfInteraction 의 예외처리를 담당합니다.
 *
 * @property repository [AIChatRepositoryImpl]
 * @property interactionMessages [List] 지금까지 보여졌던 채팅 내용
 * @property interactionId [String] Interaction ID
 * @property pollingUrl [String] 요청한 Polling URL
 * @property pollingIntervalSeconds [Int] Polling 간격
 * @property chatLoadingIndicator [ChatLoadingIndicator] 로딩 인디케이터
 * @property metadata [ChatInteractionState.InteractionMetadata] Interaction의 메타데이터
 */
internal class FetchStatusOfInteractionExceptionHandler(
    private val repository: AIChatRepositoryImpl,
    private val interactionMessages: List<CommonListEntity>,
    private val interactionId: String,
    private val pollingUrl: String,
    private val pollingIntervalSeconds: Int,
    private val chatLoadingIndicator: ChatLoadingIndicator,
    private val metadata: ChatInteractionState.InteractionMetadata,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repository.crashlyticsWrapper.logException(exception)

        val (responseCode, errorMessage, isNetworkError) = repository.buildErrorInfoFor(exception)

        // Network detection takes precedence; an exception that is already an
        // InteractionPollingError keeps its own type.
        val actualError = if (isNetworkError) {
            InteractionPollingError.NetworkError()
        } else {
            exception as? InteractionPollingError
                ?: InteractionPollingError.OtherError(
                    errorCode = responseCode,
                    errorMessage = errorMessage,
                )
        }

        // The messages in the current state are preferred, so edits made after this handler was
        // built are kept. The captured list is used only when the state is null.
        val messages = (repository.interactionState.value?.interactionMessages ?: interactionMessages)

        // Only an OtherError with this exact code clears the interaction. A NetworkError, or any
        // other code, goes to FailedToPoll.
        if (actualError is InteractionPollingError.OtherError && actualError.errorCode == "RET0404") {
            repository.interactionState.value = null
        } else {
            // In the new metadata the counter goes up by one per failure (for example 2 becomes
            // 3), and the accumulated polling time restarts at 0. The apply calls add the URL and
            // the error to the collections held by the existing metadata itself, so the original
            // and the copy share them.
            repository.interactionState.value = ChatInteractionState.FailedToPoll(
                interactionId = interactionId,
                error = actualError,
                pollingUrl = pollingUrl,
                pollingIntervalSeconds = pollingIntervalSeconds,
                indicator = chatLoadingIndicator,
                interactionMessages = messages,
                metadata = metadata.copy(
                    counter = metadata.counter + 1,
                    distinctPollingUrl = metadata.distinctPollingUrl.apply { add(pollingUrl) },
                    accumulatedPollingTimeInMilli = 0L,
                    errors = metadata.errors.apply { add(actualError) },
                ),
            )
        }
    }
}
