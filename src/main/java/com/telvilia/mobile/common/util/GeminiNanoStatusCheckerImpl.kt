/*
 * Checks the status of the generative model behind generativeModelProvider, logs the resulting
 * status as an event and reports failures to crash reporting. checkStatus does the work on
 * ioDispatcher and returns a status instead of throwing. checkStatusAsync runs that check in a
 * private scope that lives as long as this object and passes the result to a callback.
 */
package com.telvilia.mobile.common.util

import android.os.Build
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.schema.GeminiNanoStatusCheck
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import javax.inject.Singleton
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class GeminiNanoStatusCheckerImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val generativeModelProvider: GenerativeModelProvider
) : GeminiNanoStatusChecker {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls. The handler
     * sends any uncaught exception, such as one thrown by a callback, to crashlyticsWrapper.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher + object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            crashlyticsWrapper.logException(exception)
        }
    })

    private fun logStatus(status: GeminiNanoStatus, errorMessage: String? = null, errorType: String? = null) {
        val logComponent = GeminiNanoStatusCheck.Builder("CoupangAPP", "gemini_nano_model_status")
            .setModelStatus(status.name)
            .setErrorMessage(errorMessage)
            .setErrorType(errorType)
            .build()
        FluentLogger.createEventBuilder()
            .withEvent(logComponent)
            .send()
    }

    override suspend fun checkStatus(): GeminiNanoStatus {
        // Below API 26 the provider is never called; the status is logged with the SDK version as
        // the message and no error type.
        if (Build.VERSION.SDK_INT < 26) {
            // Log unsupported status
            val status = GeminiNanoStatus.UNSUPPORTED_SDK
            logStatus(status, "SDK version ${Build.VERSION.SDK_INT} < 26")
            return status
        }

        return withContext(ioDispatcher) {
            // Any exception from the provider is reported, logged with its message and simple
            // class name, and turned into ERROR.
            runCatching { generativeModelProvider.checkStatus() }
                .onSuccess { status ->
                    // Log success status
                    logStatus(status = status)
                }
                .onFailure { error ->
                    // Log error
                    crashlyticsWrapper.logException(error)
                    logStatus(GeminiNanoStatus.ERROR, error.message, error.javaClass.simpleName)
                }
                .getOrElse { GeminiNanoStatus.ERROR }
        }
    }

    override fun checkStatusAsync(callback: (GeminiNanoStatus) -> Unit) {
        // The callback runs on ioDispatcher, not on the caller's thread.
        scope.launch {
            val status = checkStatus()
            callback(status)
        }
    }
}
