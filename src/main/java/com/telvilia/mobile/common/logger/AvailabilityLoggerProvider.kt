/*
 * Exposes one lazily created availability logger behind a static-style logEvent that passes every
 * argument through unchanged.
 */
package com.telvilia.mobile.common.logger

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent

object AvailabilityLoggerProvider {
    @get:JvmName("getLogger")
    private val logger: AvailabilityLogger by lazy {
        createLogger()
    }

    private fun createLogger(): AvailabilityLoggerImpl = AvailabilityLoggerImpl()

    fun logEvent(
        domainName: String,
        pageName: String,
        eventName: String,
        source: CspUnavailableEvent.Source,
        eventType: CspUnavailableEvent.EventType,
        errorName: String,
        description: String?,
        type: String?,
        tags: Map<String, String>?
    ) {
        logger.log(domainName, pageName, eventName, source, eventType, errorName, description, type, tags)
    }
}
