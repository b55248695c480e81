/*
 * Enumerates two push opt-in theme versions, V1 and V2, with a read-only entries list built once
 * from values().
 */
package com.telvilia.mobile.domain.mlp.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PushOptInTheme {
    V1,
    V2;
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PushOptInTheme> getEntries() {
        return $ENTRIES;
    }
}
