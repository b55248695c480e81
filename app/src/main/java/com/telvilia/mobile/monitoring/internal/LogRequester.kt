package com.telvilia.mobile.monitoring.internal

import com.telvilia.mobile.monitoring.ErrorLog

/**
 * Sends one collected error log; ErrorCollector hands each error to it.
 */
internal interface LogRequester {
    fun request(error: ErrorLog)
}
