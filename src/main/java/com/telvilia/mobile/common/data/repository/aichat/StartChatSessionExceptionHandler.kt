/*
 * Handles an uncaught failure while starting a chat session. It logs the failure, classifies it
 * with buildErrorInfoFor and publishes ChatInitializationState.Failed with a NetworkError or a
 * ChatInitializationError.
 */
package com.telvilia.mobile.common.data.repository.aichat

import com.telvilia.mobile.common.dto.aichat.AiChatError
import com.telvilia.mobile.common.dto.aichat.ChatInitializationState

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class StartChatSessionExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val repository: AIChatRepositoryImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repository.crashlyticsWrapper.logException(exception)

        val (message, fsmMessage, isNetworkError) = repository.buildErrorInfoFor(exception)

        // Network classification takes precedence even over an exception that is already a
        // ChatInitializationError.
        val error = if (isNetworkError) {
            AiChatError.ChatInitializationError.NetworkError()
        } else {
            // reuse the exception when it already is a ChatInitializationError
            exception as? AiChatError.ChatInitializationError
                ?: AiChatError.ChatInitializationError.OtherError(message, fsmMessage)
        }

        repository.initializationState.value = ChatInitializationState.Failed(error)

        // The error is shown in the loading placeholder only when interactionState is null, so an
        // ongoing interaction's state is left untouched.
        if (repository.interactionState.value == null) {
            repository.showChatLoadingPlaceholderFor(error)
        }
    }
}
