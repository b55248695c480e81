/*
 * Declares three ways to send intro logs: as click or impression events from a LoggingVO, or from
 * a SchemaModel.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.logger;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.logger.SchemaModel;

import org.jetbrains.annotations.NotNull;

public interface IntroLogSender {

    void sendClickLogWithLoggingVO(@NotNull LoggingVO loggingVO);

    void sendImpressionLogWithLoggingVO(@NotNull LoggingVO loggingVO);

    void sendWithSchemaModel(@NotNull SchemaModel schemaModel);
}
