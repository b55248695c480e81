/*
 * Three category tab modes, NONE, PENDING and RESET; getEntries returns a Kotlin EnumEntries list
 * built once from values() in declaration order.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CategoryTabMode {
    NONE,
    PENDING,
    RESET;

    private static final EnumEntries<CategoryTabMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CategoryTabMode> getEntries() {
        return ENTRIES;
    }
}
