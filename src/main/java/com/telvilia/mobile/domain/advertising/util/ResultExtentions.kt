/*
 * Reports a failed Result to the error collector, prefixing the reason to the message when one is
 * given. It then returns unwrapOrLog's result, tagged with the reason, or with "DCO" when the
 * reason is null.
 */
package com.telvilia.mobile.domain.advertising.util

import com.telvilia.mobile.ads.dco.util.unwrapOrLog
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject

fun Result<*>.reportResult(reason: String? = null): Any? {
    this.exceptionOrNull()?.let { externalException ->
        val exception = if (reason?.isNotEmpty() == true) Exception("$reason $externalException", externalException) else externalException

        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(exception)
    }

    return unwrapOrLog(reason ?: "DCO")
}

/**
 * Reports a plain message by wrapping it in a new Exception.
 */
fun String.logError() {
    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception(this))
}
