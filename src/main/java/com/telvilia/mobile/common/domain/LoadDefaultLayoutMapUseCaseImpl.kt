/*
 * Starts loading the default layout configurations on the IO dispatcher and returns at once
 * without waiting. Any exception from that load is logged through the crashlytics wrapper rather
 * than propagated to the caller.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadDefaultLayoutMapUseCaseImpl(
        private val defaultLayoutMapRepository: DefaultLayoutMapRepository,
        private val crashlyticsWrapper: CrashlyticsWrapper,
        private val ioDispatcher: CoroutineDispatcher
) : LoadDefaultLayoutMapUseCase {
    /**
     * Placed in the coroutine context so that an uncaught exception in the launched job reaches
     * the wrapper.
     */
    private val exceptionHandler = object: AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            crashlyticsWrapper.logException(exception)
        }
    }

    override operator fun invoke() {
        // A fresh scope is created on each call and not kept, so the caller cannot cancel or await
        // the load, and repeated calls start separate loads.
        CoroutineScope(ioDispatcher + exceptionHandler).launch {
            defaultLayoutMapRepository.loadDefaultConfigurations()
        }
    }
}
