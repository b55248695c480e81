/*
 * Adapts the payment module's LoggingInfo records to the app's EventModel and sends each one at
 * once through the FluentLogger event builder.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.paybox.foundation.config.Logger
import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo
import java.util.LinkedHashMap

/**
 * PaymentLogger
 * Logger 구현
 */
class PaymentLogger : Logger {

    override fun sendLog(log: LoggingInfo) {
        val eventModel = toEventModel(log)
        FluentLogger.createEventBuilder().withModel(eventModel).send()
    }

    fun toEventModel(log: LoggingInfo): EventModel {
        return EventModel().apply {
            setId(log.id)
            setVersion(log.version)
            // A null mandatory or extra map becomes an empty LinkedHashMap, so the event never
            // holds null here; a non-null map is copied into a new mutable map.
            setMandatory(log.mandatory?.toMutableMap() ?: LinkedHashMap())
            setExtra(log.extra?.toMutableMap() ?: LinkedHashMap())
        }
    }
}
