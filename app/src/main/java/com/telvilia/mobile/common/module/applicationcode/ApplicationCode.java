/*
 * Defines the two application codes, each carrying a lowercase string exposed through getValue.
 * ENTRIES is built once from values(), so getEntries returns the same Kotlin EnumEntries view on
 * every call.
 */
package com.telvilia.mobile.common.module.applicationcode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ApplicationCode {
    COUPANG("coupang"),
    RLUX("rlux");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    ApplicationCode(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<ApplicationCode> getEntries() {
        return ENTRIES;
    }
}
