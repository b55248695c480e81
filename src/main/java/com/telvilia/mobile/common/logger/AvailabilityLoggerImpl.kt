/*
 * Builds one CspUnavailableEvent from the given fields plus optional extras and sends it through
 * FluentLogger.
 */
package com.telvilia.mobile.common.logger

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent

class AvailabilityLoggerImpl : AvailabilityLogger {

    override fun log(
        domainName: String,
        pageName: String,
        eventName: String,
        source: CspUnavailableEvent.Source,
        eventType: CspUnavailableEvent.EventType,
        errorName: String,
        target: String?,
        typeCode: String?,
        extras: Map<*, *>?
    ) {
        val builder = CspUnavailableEvent.Builder(pageName, eventName, domainName, target, errorName, eventType, source, typeCode)
        // Each extras key is cast to String, so a non-String key throws ClassCastException and
        // nothing is sent; null extras add nothing.
        extras?.forEach { (key, value) ->
            builder.putExtra(key as String, value)
        }
        val event = builder.build()
        FluentLogger.createEventBuilder().withSchema(event).send()
    }
}
