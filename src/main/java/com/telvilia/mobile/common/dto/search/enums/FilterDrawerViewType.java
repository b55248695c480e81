/*
 * Lists the filter drawer layouts; getEntries returns one list built once from values(), so
 * repeated calls share it instead of copying the array.
 */
package com.telvilia.mobile.common.dto.search.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FilterDrawerViewType {
    GROUP_EXPANDABLE,
    FLATTEN_PILL_FULL_SCREEN,
    RLUX_FLATTEN_PILL_FULL_SCREEN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


    @NotNull
    public static EnumEntries<FilterDrawerViewType> getEntries() {
        return $ENTRIES;
    }
}
