/*
 * Filter update modes, each paired with a lowercase string code; getEntries lists NONE, SET and
 * ADD in declaration order from a list built once at class load.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FilterUpdateMode {
    NONE("none"),
    SET("set"),
    ADD("add");

    private static final EnumEntries<FilterUpdateMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Fixed per constant by the constructor and exposed by getValue; for example, ADD holds "add".
     */
    @NotNull private final String value;

    FilterUpdateMode(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<FilterUpdateMode> getEntries() {
        return ENTRIES;
    }
}
