/*
 * Implemented by items that supply impression logging data, either per section as a list or as one
 * LoggingVO. Either may be null.
 */
package com.telvilia.mobile.common.logger;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface IImpressionLoggable {
    @Nullable
    List<LoggingVO> getImpressionSectionsLoggingVO();

    @Nullable
    LoggingVO getImpressionLoggingVO();
}
