/*
 * A coroutine exception handler that forwards every uncaught exception to the view model's
 * reportError; the caller supplies the context key.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class WorkerContextExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: AIChatBottomSheetViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.reportError(exception)
    }
}
