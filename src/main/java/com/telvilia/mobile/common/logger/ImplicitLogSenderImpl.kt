/*
 * Bridges implicit logging to FluentLogger by building one event from each SchemaModel and sending
 * it at once.
 */
package com.telvilia.mobile.common.logger

import com.telvilia.mobile.implicitlogging.ImplicitLogSender
import com.telvilia.mobile.logger.SchemaModel

class ImplicitLogSenderImpl : ImplicitLogSender<SchemaModel> {
    override fun send(log: SchemaModel) {
        FluentLogger.createEventBuilder()
                .withModel(log)
                .send()
    }
}
