/*
 * Three-state enum with a Kotlin-style entries list that is built once from values().
 */
package com.telvilia.mobile.common.network.Interceptor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Status {
    INIT, LOADING, LOADED;

    /**
     * Built once when the class loads, in declaration order: INIT, LOADING, LOADED.
     */
    private static final EnumEntries<Status> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Status> getEntries() {
        return $ENTRIES;
    }
}
