/*
 * Two-value enum for left or right text placement; getEntries returns an EnumEntries list built
 * once from values().
 */
package com.telvilia.mobile.common.dto.userpreference;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TextPosition {
    LEFT,
    RIGHT;

    @NotNull
    public static EnumEntries<TextPosition> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
