/*
 * Collects timing limits for rich push countdowns as static constants: every long value is in
 * milliseconds, and the two int values are plain tick counts.
 */
package com.telvilia.mobile.domain.notification.push.custom.common;

import org.jetbrains.annotations.NotNull;

public final class RichPushConstant {

    public static final int SILENT_MODE_WAITING_TICK_TIMES = 15;
    public static final int DEFAULT_PUSH_WAITING_TICK_TIMES = 15;

    public static final long COUNT_DOWN_INTERVAL = 1000L;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day.
     */
    public static final long MAX_COUNT_DOWN_TIME_MILL_SECONDS = 24 * 60 * 60 * 1000L;

    public static final long MAX_USELESS_COUNT_DOWN_TIME_MILL_SECONDS = 60 * 60 * 1000L;

    /**
     * 60 × 1000 × 5 = 300,000 ms, which is five minutes.
     */
    public static final long LONG_COUNT_DOWN_CHECK_INTERVAL = 60 * 1000L * 5;

    public static final long REFRESH_NOTIFICATION_MILLIS = 1000L * 60 * 30;

    @NotNull
    public static final RichPushConstant INSTANCE = new RichPushConstant();

    private RichPushConstant() {
    }
}
