/*
 * Enum of divider widths with the single option FULL; getEntries returns a list built once from
 * values().
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DividerWidth {
    FULL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DividerWidth> getEntries() {
        return $ENTRIES;
    }
}
