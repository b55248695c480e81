/*
 * Names the ad metrics failure counters, each constant carrying the string field name returned by
 * getFieldName.
 */
package com.telvilia.mobile.domain.advertising.logger.metrics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AdMetricsCountType {
    BATCH_SERVICE_BINDING_FAILED("batchServiceBindingFailedCount"),
    MMAP_INSERT_FAILED("mmapInsertFailedCount"),
    SQLITE_INSERT_FAILED("sqliteInsertFailedCount");

    /**
     * Built once from values(), so getEntries always returns the same read-only list in
     * declaration order.
     */
    private static final EnumEntries<AdMetricsCountType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String fieldName;

    AdMetricsCountType(String fieldName) {
        this.fieldName = fieldName;
    }

    @NotNull
    public final String getFieldName() {
        return this.fieldName;
    }

    @NotNull
    public static EnumEntries<AdMetricsCountType> getEntries() {
        return $ENTRIES;
    }
}
