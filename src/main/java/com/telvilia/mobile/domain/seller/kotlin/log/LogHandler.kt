/*
 * Sends seller logs by passing each LogHandlerInterface call straight on. Exposure and click logs
 * go to ComponentLogFacade, with on-pause exposures routed through logExposureSchemas. Schema
 * models are built into a FluentLogger event and sent at once.
 */
package com.telvilia.mobile.domain.seller.kotlin.log

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.logger.SchemaModel

class LogHandler : LogHandlerInterface {

    override fun logExposure(it: LoggingVO) {
        ComponentLogFacade.sendExposureLogs(it)
    }

    override fun logExposureOnPause(logging: LoggingVO) {
        ComponentLogFacade.logExposureSchemas(logging)
    }

    override fun logClick(vo: LoggingVO?) {
        ComponentLogFacade.sendClickLogs(vo)
    }

    /**
     * Builds and sends a fresh event for every call, with nothing batched or kept here.
     */
    override fun submit(schemaModel: SchemaModel) {
        FluentLogger.createEventBuilder()
                .withSchema(schemaModel)
                .send()
    }
}
