/*
 * Sends each given schema model as one event through a fresh FluentLogger event builder.
 */
package com.telvilia.mobile.domain.address.monitoring

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.logger.SchemaModel

class LogInteractorImpl : LogInteractor {

    override fun log(model: SchemaModel) {
        FluentLogger.createEventBuilder().setModel(model).send()
    }
}
