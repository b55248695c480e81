/*
 * Five pin positions for an item, NONE included, kept by @Keep against shrinking; getEntries
 * returns one static list built from values().
 */
package com.telvilia.mobile.common.dto.rds.productunit;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum PinItemPosition {
    NONE,
    TOP_END,
    TOP_START,
    BOTTOM_START,
    BOTTOM_END;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PinItemPosition> getEntries() {
        return $ENTRIES;
    }
}
