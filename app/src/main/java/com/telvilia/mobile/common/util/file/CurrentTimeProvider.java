/*
 * Abstracts clock reads, both wall-clock and elapsed, plus ISO 8601 formatting and the
 * start-of-tomorrow boundary in milliseconds.
 */
package com.telvilia.mobile.common.util.file;

import org.jetbrains.annotations.NotNull;

public interface CurrentTimeProvider {
    public long getCurrentTimeMillis();

    public long getElapsedRealtime();

    @NotNull
    public String formatTimeInISO8601(long timeMillis);

    public long getStartOfTomorrowInMillis();
}
