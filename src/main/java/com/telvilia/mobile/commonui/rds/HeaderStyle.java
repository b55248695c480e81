/*
 * Enum of three header style constants: TITLE_ONLY, TOP_SUBTITLE and BOTTOM_SUBTITLE. getEntries
 * returns a list of them that is built once when the class loads.
 */
package com.telvilia.mobile.commonui.rds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HeaderStyle {
    TITLE_ONLY,
    TOP_SUBTITLE,
    BOTTOM_SUBTITLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HeaderStyle> getEntries() {
        return $ENTRIES;
    }
}
