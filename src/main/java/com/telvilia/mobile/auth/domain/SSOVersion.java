/*
 * Enumerates SSO versions. getEntries returns a Kotlin EnumEntries list built once from values(),
 * so it keeps the declaration order V2, V3, V1_5.
 */
package com.telvilia.mobile.auth.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SSOVersion {
    V2,
    V3,
    V1_5;

    private static final EnumEntries<SSOVersion> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SSOVersion> getEntries() {
        return $ENTRIES;
    }
}
