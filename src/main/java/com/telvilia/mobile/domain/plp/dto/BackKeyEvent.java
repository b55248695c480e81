/*
 * Enumerates back-key events, with CLOSE as the only value; getEntries exposes the constants as a
 * cached Kotlin EnumEntries list.
 */
package com.telvilia.mobile.domain.plp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BackKeyEvent {
    CLOSE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BackKeyEvent> getEntries() {
        return $ENTRIES;
    }
}
