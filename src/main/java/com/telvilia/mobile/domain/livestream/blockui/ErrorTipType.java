/*
 * Four error-tip states from NONE to UNKNOWN, plus a getEntries accessor that returns a Kotlin
 * EnumEntries view built once from values() in declaration order.
 */
package com.telvilia.mobile.domain.livestream.blockui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ErrorTipType {
    NONE,
    NO_NETWORK,
    SERVER,
    UNKNOWN;

    @NotNull
    public static EnumEntries<ErrorTipType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<ErrorTipType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
