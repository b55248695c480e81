/*
 * Three connection categories; getEntries returns an EnumEntries list that is built once from
 * values() when the enum class initializes.
 */
package com.telvilia.mobile.domain.advertising.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NetworkStatus {
    WIFI,
    CELLULAR,
    ETC;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NetworkStatus> getEntries() {
        return $ENTRIES;
    }
}
