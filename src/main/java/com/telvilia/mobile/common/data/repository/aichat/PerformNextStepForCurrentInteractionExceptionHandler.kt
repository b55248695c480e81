/*
 * Handles uncaught exceptions from the current interaction's next-step work. It only passes the
 * exception to the repository's crashlyticsWrapper and leaves the interaction state as it was.
 */
package com.telvilia.mobile.common.data.repository.aichat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class PerformNextStepForCurrentInteractionExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val repository: AIChatRepositoryImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repository.crashlyticsWrapper.logException(exception)
    }
}
