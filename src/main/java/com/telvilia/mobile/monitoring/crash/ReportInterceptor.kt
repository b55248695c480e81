/*
 * Adds custom data to each ACRA report before collection begins. It stores a message and a code
 * taken from the innermost cause of the exception, together with the page history JSON from
 * AmpInfoCollector. Because shouldStartCollecting always returns true, it never blocks a report.
 */
package com.telvilia.mobile.monitoring.crash

import android.content.Context
import org.acra.builder.ReportBuilder
import org.acra.config.CoreConfiguration
import org.acra.config.ReportingAdministrator

internal class ReportInterceptor : ReportingAdministrator {

    /**
     * Follows cause links down to the last throwable. For example, A caused by B caused by C
     * returns C, and a null input returns null.
     */
    private fun getRootCause(exception: Throwable?): Throwable? {
        var throwable: Throwable? = exception
        while (throwable?.cause != null) {
            throwable = throwable.cause
        }
        return throwable
    }

    private fun getMessage(cause: Throwable?): String {
        return cause?.toString() ?: "Root cause not found"
    }

    /**
     * A null cause gives the same placeholder text as getMessage. An empty stack trace gives null,
     * which shouldStartCollecting turns into an empty string.
     */
    private fun getCode(cause: Throwable?): String? {
        if (cause == null) {
            return "Root cause not found"
        }
        val stackTrace = cause.stackTrace
        if (stackTrace != null && stackTrace.isNotEmpty()) {
            return stackTrace[0]?.toString()
        }
        return null
    }

    override fun shouldStartCollecting(context: Context, config: CoreConfiguration, reportBuilder: ReportBuilder): Boolean {
        getRootCause(reportBuilder.exception).let {
            reportBuilder.customData(CustomReportField.ERROR_MESSAGE, getMessage(it))
            reportBuilder.customData(CustomReportField.ERROR_CODE, getCode(it).orEmpty())
            reportBuilder.customData(CustomReportField.PAGE_HISTORY, AmpInfoCollector.getHistoryJson())
        }
        return true
    }
}
