/*
 * Coroutine exception handler for adding widget entities. It only passes any uncaught exception to
 * the repository's crashlytics wrapper and changes no chat state.
 */
package com.telvilia.mobile.common.data.repository.aichat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class AddUWidgetEntitiesExceptionHandler(private val repository: AIChatRepositoryImpl) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        repository.crashlyticsWrapper.logException(exception)
    }
}
