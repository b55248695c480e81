/*
 * Decides which cart errors are worth reporting and forwards unavailability events, under the
 * "cart" category, to a lazily created availability logger. isReportableError inspects an error
 * and its cause chain for HTTP network errors, and runIfReportable runs a callback only when that
 * check passes. logUnavailableEvent fills defaults for source, extras and page name before
 * delegating. chainCause attaches a cause to the end of an exception's chain.
 */
package com.telvilia.mobile.domain.cart.available

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.logger.AvailabilityLogger
import com.telvilia.mobile.common.logger.AvailabilityLoggerImpl
import com.telvilia.mobile.common.network.response.IgnoredError
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError

object CartAvailabelityLogger {
    /**
     * The logger is created on first access, which happens at the first logUnavailableEvent call.
     */
    private val availabilityLoggerLazy = lazy { createAvailabilityLogger() }
    private val availabilityLogger: AvailabilityLogger by availabilityLoggerLazy

    /**
     * Negative status codes, timeouts and ignored errors are excluded; for example, statusCode -1
     * yields false.
     */
    private fun isReportableHttpError(error: HttpNetworkError) =
        error.statusCode >= 0 && error !is TimeoutError && error !is IgnoredError

    fun runIfReportable(e: Throwable?, f: () -> Unit) {
        if (isReportableError(e)) {
            f()
        }
    }

    fun isReportableError(e: Throwable?): Boolean =
        when(e) {
            is HttpNetworkError -> isReportableHttpError(e)
            null -> false
            else -> {
                // The deepest HttpNetworkError in the cause chain decides
                var cause: Throwable? = e
                var httpError: HttpNetworkError? = null
                // The loop starts from e.cause, so e itself is not tested here. Later matches
                // overwrite earlier ones, which leaves the deepest match in httpError.
                while (cause != null) {
                    cause = cause.cause
                    if (cause is HttpNetworkError) {
                        httpError = cause
                    }
                }
                // With no HttpNetworkError in the chain the error counts as reportable. For
                // example, an IllegalStateException caused by an HttpNetworkError with status -1
                // returns false.
                httpError?.let { isReportableHttpError(it) } ?: true
            }
        }

    private fun createAvailabilityLogger(): AvailabilityLoggerImpl {
        return AvailabilityLoggerImpl()
    }

    fun logUnavailableEvent(
        eventType: CspUnavailableEvent.EventType,
        eventName: String,
        errorName: String,
        errorDescription: String? = null,
        source: CspUnavailableEvent.Source = CspUnavailableEvent.Source.SERVER,
        detailMessage: String? = null,
        extra: Map<String, Any?> = mutableMapOf(),
        pageName: String = "CartActivity"
    ) {
        // extra defaults to a new empty map on each call.
        availabilityLogger.log(
            "cart",
            pageName,
            eventName,
            source,
            eventType,
            errorName,
            errorDescription,
            detailMessage,
            extra
        )
    }

    fun Throwable.chainCause(newCause: Throwable?) : Throwable =
        apply {
            if (newCause != null) {
                var current = cause
                var end = this
                // Walks to the last throwable in the chain, and also stops when a throwable is its
                // own cause. Per Throwable.initCause, an IllegalStateException is thrown if that
                // last cause was already initialized, including to null by a constructor.
                while (current != null && end != current) {
                    end = current
                    current = current.cause
                }
                end.initCause(newCause)
            }
        }
}
