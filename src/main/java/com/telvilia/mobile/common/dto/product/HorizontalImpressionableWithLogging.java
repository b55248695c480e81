/*
 * Adds a nullable LoggingVO accessor to the horizontal impression counters.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import org.jetbrains.annotations.Nullable;

public interface HorizontalImpressionableWithLogging extends HorizontalImpressionable {

    @Nullable
    LoggingVO obtainLoggingVO();
}
