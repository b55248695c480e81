/*
 * Declares the sink that the store logger factories hand to each logger: exposure calls require a
 * LoggingVO, click accepts null, and submit takes a SchemaModel.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.log;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.logger.SchemaModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LogHandlerInterface 
{
    void logExposure(@NotNull LoggingVO loggingVO);

    void logExposureOnPause(@NotNull LoggingVO loggingVO);

    void logClick(@Nullable LoggingVO loggingVO);

    void submit(@NotNull SchemaModel model);
}
