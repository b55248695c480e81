/*
 * Sends logging events through an injectable suspend sender that defaults to the configured
 * logger. Impressions go out once per id and version pair for the life of this instance, while
 * clicks and errors go out on every call.
 */
package com.telvilia.mobile.paybox.foundation.data.repository

import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfoKey
import com.telvilia.mobile.paybox.foundation.domain.repository.LoggingRepository

class LoggingRepositoryImpl(private val sendLog: suspend (LoggingInfo) -> Unit = { PayboxClient.config.logger.sendLog(it) }) : LoggingRepository {

    private val loggedKeys = mutableSetOf<LoggingInfoKey>()

    override suspend fun logImpression(info: LoggingInfo) {
        val key = LoggingInfoKey(id = info.id, version = info.version)
        // The key is added before sending, so an impression whose sendLog throws still counts as
        // logged and is not retried.
        if (key !in loggedKeys) {
            loggedKeys.add(key)
            sendLog(info)
        }
    }

    override suspend fun logClick(info: LoggingInfo) {
        sendLog(info)
    }

    override suspend fun logApiError(info: LoggingInfo) {
        sendLog(info)
    }

    override suspend fun logError(info: LoggingInfo) {
        sendLog(info)
    }
}
