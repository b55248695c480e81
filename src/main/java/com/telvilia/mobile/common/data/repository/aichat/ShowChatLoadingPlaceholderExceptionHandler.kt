package com.telvilia.mobile.common.data.repository.aichat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

// Failures while showing the 'chat loading' placeholder are not handled
internal class ShowChatLoadingPlaceholderExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Fail silently
    }
}
