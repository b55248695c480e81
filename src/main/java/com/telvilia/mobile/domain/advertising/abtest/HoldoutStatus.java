/*
 * Lists three holdout states: in progress, in validation and launched. Their entries list is built
 * once from values() and shared by every getEntries call.
 */
package com.telvilia.mobile.domain.advertising.abtest;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HoldoutStatus {
    IN_PROGRESS,
    IN_VALIDATION,
    LAUNCHED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<HoldoutStatus> getEntries() {
        return $ENTRIES;
    }
}
