/*
 * Lists three constants and caches them once in a Kotlin EnumEntries list built from values(),
 * which getEntries returns on every call without rebuilding it.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AutoEasyLoginFailureType {
    OTHERS,
    LEGACY_AND_MISMATCH_TOKEN,
    TOKEN_EXPIRED_B;

    private static final EnumEntries<AutoEasyLoginFailureType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AutoEasyLoginFailureType> getEntries() {
        return $ENTRIES;
    }
}
