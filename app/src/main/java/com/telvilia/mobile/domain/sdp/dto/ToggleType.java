/*
 * Holds the single constant INDICATOR; getEntries returns a one-element EnumEntries list created
 * once when the class loads.
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ToggleType {
    INDICATOR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ToggleType> getEntries() {
        return $ENTRIES;
    }
}
