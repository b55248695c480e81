/*
 * Sends each schema model as a single FluentLogger event, built and sent in one chain.
 */
package com.telvilia.mobile.common.logger

import com.telvilia.mobile.logger.SchemaModel

class SchemeModelSenderImpl : SchemeModelSender {
    override fun send(schemeModel: SchemaModel) {
        FluentLogger.createEventBuilder()
                .add(schemeModel)
                .send()
    }
}
