/*
 * Lists four compact timer layouts and exposes them as a Kotlin EnumEntries list.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.timer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CompactTimerTemplate {
    ONE_DAY,
    ONE_DAY_V2,
    MORE_DAYS,
    DAYS_INLINE;

    /**
     * Built once when the class loads, from values(), so getEntries returns the same list in
     * declaration order on every call.
     */
    private static final EnumEntries<CompactTimerTemplate> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CompactTimerTemplate> getEntries() {
        return $ENTRIES;
    }
}
