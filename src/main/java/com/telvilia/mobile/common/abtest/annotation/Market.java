/*
 * Lists the markets an ABTest can name. The entries list is built once from values(), and
 * getEntries returns that same list.
 */
package com.telvilia.mobile.common.abtest.annotation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Market {
    CHECK_XPC,
    KR,
    TW;

    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


    @NotNull
    public static EnumEntries<Market> getEntries() {
        return $ENTRIES;
    }
}
