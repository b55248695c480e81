/*
 * Names the two actions a history row tap can ask for: run that search again or delete the entry.
 */
package com.telvilia.mobile.domain.livestream.search.recommend.history;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HistoryClickMode {
    TRIGGER_SEARCH,
    DELETE;

    /**
     * Returns one shared list, built once from values(), in declaration order, so TRIGGER_SEARCH
     * is at index 0 and DELETE at index 1.
     */
    @NotNull
    public static EnumEntries<HistoryClickMode> getEntries() {
        return entries;
    }

    // compiler-added static constant
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
