/*
 * Lists three holdout states in declaration order. getEntries returns an EnumEntries view that is
 * built once from values() when the class loads.
 */
package com.telvilia.mobile.common.abtest.holdout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HoldoutStatus {
    IN_PROGRESS,
    IN_VALIDATION,
    LAUNCHED;

    @NotNull
    private static final EnumEntries<HoldoutStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    HoldoutStatus() {
    }

    @NotNull
    public static EnumEntries<HoldoutStatus> getEntries() {
        return $ENTRIES;
    }
}
