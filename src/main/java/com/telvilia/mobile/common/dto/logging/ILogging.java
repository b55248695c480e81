/*
 * Contract for types exposing optional LoggingVO data; by default the manager flag reads false and
 * its setter discards the value, so both must be overridden together.
 */
package com.telvilia.mobile.common.dto.logging;

import androidx.annotation.Nullable;

public interface ILogging {

    @Nullable
    LoggingVO getLoggingVO();

    default boolean isUsingLoggingManager() {
        return false;
    }

    default void setUsingLoggingManager(final boolean usingLoggingManager) {
        // do nothing
    }
}
