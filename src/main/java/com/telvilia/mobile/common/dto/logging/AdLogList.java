/*
 * Contract pairing an optional LoggingVO with a list of LoggingItemVO entries that implementers
 * must never return as null.
 */
package com.telvilia.mobile.common.dto.logging;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdLogList {
    @Nullable
    LoggingVO getLoggingVO();

    @NotNull
    List<LoggingItemVO> getAdLogList();
}
