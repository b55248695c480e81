/*
 * Names the kinds of gradient, with LINEAR as the only one; getEntries returns the constants as a
 * Kotlin EnumEntries list.
 */
package com.telvilia.mobile.domain.plp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GradientType {
    LINEAR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GradientType> getEntries() {
        return $ENTRIES;
    }
}
