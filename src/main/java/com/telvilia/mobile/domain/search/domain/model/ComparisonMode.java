/*
 * Declares three comparison modes and caches them as an ordered EnumEntries list.
 */
package com.telvilia.mobile.domain.search.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ComparisonMode {
    HIDDEN,
    DEFAULT,
    COMPARISON;

    /**
     * Built once from values() at class load, so getEntries() allocates nothing per call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ComparisonMode> getEntries() {
        return $ENTRIES;
    }
}
