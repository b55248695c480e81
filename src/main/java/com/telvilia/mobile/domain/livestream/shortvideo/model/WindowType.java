/*
 * Two window modes, FULL and FLOAT. getEntries returns the entries object that was built once from
 * values() when the class loaded.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WindowType {
    FULL,
    FLOAT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<WindowType> getEntries() {
        return $ENTRIES;
    }
}
