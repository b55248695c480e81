/*
 * Forwards intro-screen logs to shared logging tools. LoggingVO click and impression logs go to
 * ComponentLogFacade, and any SchemaModel is sent through a FluentLogger event builder.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.logger

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.logger.SchemaModel

class IntroLogSenderImpl : IntroLogSender {
    override fun sendClickLogWithLoggingVO(loggingVO: LoggingVO) {
        ComponentLogFacade.sendClickLogs(loggingVO)
    }

    override fun sendImpressionLogWithLoggingVO(loggingVO: LoggingVO) {
        ComponentLogFacade.sendExposureLogs(loggingVO)
    }

    /**
     * A new event builder is created for each call, so no event state carries over between sends.
     */
    override fun sendWithSchemaModel(schemeModel: SchemaModel) {
        FluentLogger.createEventBuilder().schemaModel(schemeModel).send()
    }
}
