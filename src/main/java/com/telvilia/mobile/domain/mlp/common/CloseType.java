/*
 * Three close styles, each paired with a lower-case string code that getValue returns. getEntries
 * lists White, Black and None in declaration order, from a list built once.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CloseType {

    White("white"),
    Black("black"),
    None("none");

    @NotNull
    private final String value;

    CloseType(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<CloseType> getEntries() {
        return $ENTRIES;
    }
}
