/*
 * Enumerates loading stages in declaration order, from NONE to LOAD_API; getEntries returns a list
 * built once from values().
 */
package com.telvilia.mobile.domain.mlp.landing.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FFStatus {
    NONE,
    INIT,
    LOAD,
    LOAD_FF,
    GOT_FF,
    LOAD_CONFIG,
    GOT_CONFIG,
    LOAD_API;

    private static final EnumEntries<FFStatus> ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<FFStatus> getEntries() {
        return ENTRIES;
    }
}
