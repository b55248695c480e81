/*
 * Three page layout modes, DEFAULT, LIST and GRID; getEntries returns a Kotlin EnumEntries list
 * built once from values() in declaration order.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PageLayoutMode {
    DEFAULT,
    LIST,
    GRID;

    private static final EnumEntries<PageLayoutMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PageLayoutMode> getEntries() {
        return ENTRIES;
    }
}
