/*
 * Enum of two dock positions, BOTTOM and LEFT; getEntries returns one list built at class load
 * from values(), in declaration order.
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DockLocation {
    BOTTOM,
    LEFT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DockLocation> getEntries() {
        return $ENTRIES;
    }
}
