/*
 * Enumerates the four outcomes of saving an account and exposes them as a Kotlin EnumEntries list,
 * built once from values() when the class loads.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AccountSaveResult {

    UPDATED,

    ADDED,

    REMOVED,

    NOT_SAVED;

    @NotNull
    public static EnumEntries<AccountSaveResult> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
