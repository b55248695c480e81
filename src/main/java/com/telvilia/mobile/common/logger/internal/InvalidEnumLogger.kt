/*
 * Logs the current call stack as an InvalidEnumStackTraceLog event, with the frames flattened into
 * one space-separated string.
 */
package com.telvilia.mobile.common.logger.internal

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.logger.internal.schema.InvalidEnumStackTraceLog

fun logInvalidEnumStackTrace() {
    try {
        // Skips the three innermost frames before joining the rest.
        val stackTrace =
            Thread.currentThread().stackTrace.drop(3).joinToString(separator = " ")
        val message =
            InvalidEnumStackTraceLog
                .newBuilder()
                .setStackTrace(stackTrace)
                .build()

        FluentLogger.createEventBuilder()
            .withLog(message)
            .send()
    } catch (e: Exception) {
        // A failure while building or sending goes to the crash collector instead of reaching the
        // caller.
        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(e)
    }
}
