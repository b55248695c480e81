/*
 * Six alignment positions, each carrying a string code identical to its constant name, which
 * getValue returns. getEntries lists all six in declaration order, from a list built once.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MlpAlignType {

    TOP("TOP"),
    CENTER("CENTER"),
    BOTTOM("BOTTOM"),
    BOTTOM_RIGHT("BOTTOM_RIGHT"),
    LEFT("LEFT"),
    RIGHT("RIGHT");

    @NotNull
    private final String value;

    MlpAlignType(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<MlpAlignType> getEntries() {
        return $ENTRIES;
    }
}
