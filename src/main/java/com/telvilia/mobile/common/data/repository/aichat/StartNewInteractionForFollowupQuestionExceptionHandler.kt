/*
 * Handles uncaught exceptions when a follow-up question starts a new interaction. Unlike the other
 * handlers here it is public, and it only logs the exception through crashlyticsWrapper.
 */
package com.telvilia.mobile.common.data.repository.aichat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class StartNewInteractionForFollowupQuestionExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val repository: AIChatRepositoryImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repository.crashlyticsWrapper.logException(exception)
    }
}
