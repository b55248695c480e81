/*
 * Turns an uncaught failure while sending interaction messages into a FailedToSend interaction
 * state. The exception is logged, classified by buildErrorInfoFor and mapped to a
 * SendMessageError. It is published with the request body, messages and metadata captured at
 * construction, so the failed state holds what was sent.
 */
package com.telvilia.mobile.common.data.repository.aichat

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.aichat.AiChatError
import com.telvilia.mobile.common.dto.aichat.ChatInteractionState

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class SendInteractionMessagesToAiExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val repository: AIChatRepositoryImpl,
    private val clientInteractionId: String,
    private val requestBody: Map<String, Any>,
    private val interactionMessages: List<CommonListEntity>,
    private val metadata: ChatInteractionState.InteractionMetadata
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repository.crashlyticsWrapper.logException(exception)

        val (message, fsmMessage, isNetworkError) = repository.buildErrorInfoFor(exception)

        // Network classification wins even when the exception is itself a SendMessageError. Other
        // exceptions that are not a SendMessageError become OtherError with the derived message
        // and fsmMessage.
        val interactionError: AiChatError.SendMessageError = if (isNetworkError) {
            AiChatError.SendMessageError.NetworkError()
        } else {
            // if the exception thrown is already a SendMessageError, then pass it along
            exception as? AiChatError.SendMessageError ?: AiChatError.SendMessageError.OtherError(
                message = message,
                fsmMessage = fsmMessage
            )
        }

        // The error is added in place to the metadata's errors collection, which the copy shares.
        repository.interactionState.value = ChatInteractionState.FailedToSend(
            clientInteractionId = clientInteractionId,
            error = interactionError,
            requestBody = requestBody,
            interactionMessages = interactionMessages,
            interactionMetadata = metadata.copy(
                errors = metadata.errors.apply { add(interactionError) }
            )
        )
    }
}
