/*
 * Enum of divider kinds with one constant, PLUS, and a list of its entries that callers can
 * iterate.
 */
package com.telvilia.mobile.domain.sdp.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DividerType {
    PLUS("PLUS");

    /**
     * Built once at class load from values(), so getEntries hands back this same object on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    // The type value is accepted but not stored.
    DividerType(String type) {
    }

    @NotNull
    public static EnumEntries<DividerType> getEntries() {
        return $ENTRIES;
    }
}
