package com.telvilia.mobile.common.data.repository.aichat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

// Failures while removing the 'chat loading' placeholder are not handled
internal class RemoveChatLoadingPlaceholderExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Drops every exception without logging it, so no other handler ever sees it.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Fail silently
    }
}
