/*
 * Acts as a coroutine exception handler tied to an image search view model, so uncaught exceptions
 * in any context holding it reach the model's crash logger.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * ImageSearchViewModel 예외 핸들러
 * ViewModel 클리어 시 발생하는 예외를 처리
 */
internal class OnClearedExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: ImageSearchViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * The exception is logged and not rethrown, so the failure goes no further than this handler.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.crashlyticsWrapper.logException(exception)
    }
}
