/*
 * Names timed ad metrics, each with the TimeUnit its measurements use; PRODUCT_IMAGE_TTI is the
 * only constant and is in milliseconds.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics;

import java.util.concurrent.TimeUnit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AdMetricsTimerType {
    PRODUCT_IMAGE_TTI(TimeUnit.MILLISECONDS);

    /**
     * Built once from values(), so getEntries always hands back the same read-only list.
     */
    private static final EnumEntries<AdMetricsTimerType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final TimeUnit unit;

    AdMetricsTimerType(TimeUnit timeUnit) {
        this.unit = timeUnit;
    }

    @NotNull
    public final TimeUnit getUnit() {
        return this.unit;
    }

    @NotNull
    public static EnumEntries<AdMetricsTimerType> getEntries() {
        return $ENTRIES;
    }
}
