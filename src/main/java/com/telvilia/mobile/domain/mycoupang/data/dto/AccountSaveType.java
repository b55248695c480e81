/*
 * Enum with two account save modes, EASY_LOGIN and BIOMETRIC, plus a Kotlin EnumEntries view of
 * them.
 */
package com.telvilia.mobile.domain.mycoupang.data.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AccountSaveType {
    EASY_LOGIN,
    BIOMETRIC;

    /**
     * Built once from values() at class load, so getEntries returns this same list on every call.
     */
    private static final EnumEntries<AccountSaveType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AccountSaveType> getEntries() {
        return ENTRIES;
    }
}
