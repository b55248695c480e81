/*
 * Two status bar appearance values, LIGHT and DARK; getEntries returns an EnumEntries list built
 * once from values() when the class loads.
 */
package com.telvilia.mobile.common.dto.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StatusBarTheme {
    LIGHT,
    DARK;

    @NotNull
    public static EnumEntries<StatusBarTheme> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
