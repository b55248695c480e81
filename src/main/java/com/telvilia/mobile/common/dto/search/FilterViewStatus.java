/*
 * Two view states for the filter area; getEntries returns one list built once from values().
 */
package com.telvilia.mobile.common.dto.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FilterViewStatus {
    SHORTCUT_SCROLLED_OUT,
    CONTENT_SCROLLED_TO_TOP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FilterViewStatus> getEntries() {
        return $ENTRIES;
    }
}
