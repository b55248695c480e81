/*
 * Enumerates the timer display styles. Each constant carries a camelCase string, which getValue
 * returns; for example FlatWrappedFixedText maps to "flatWrappedFixedText".
 */
package com.telvilia.mobile.domain.mlp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TimerType {
    Flat("flat"),
    FlatFixedText("flatFixedText"),
    FlatWrappedFixedText("flatWrappedFixedText");

    /**
     * Built once from values() during enum initialisation, so getEntries always hands back this
     * same read-only list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    private final String value;
    
    /**
     * Code that matches timer types should compare against this string, because it differs in case
     * from name(): Flat has the value "flat".
     */
    private TimerType(String value) {
        this.value = value;
    }
    
    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<TimerType> getEntries() {
        return $ENTRIES;
    }
}
