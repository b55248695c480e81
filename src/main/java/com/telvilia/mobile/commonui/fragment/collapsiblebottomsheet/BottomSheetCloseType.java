/*
 * Enum of bottom sheet close types, holding the single value BAR_CLOSE; getEntries returns an
 * entry list built once from values().
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BottomSheetCloseType {
    BAR_CLOSE;

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BottomSheetCloseType> getEntries() {
        return $ENTRIES;
    }
}
