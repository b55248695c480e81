/*
 * The three modes a multi-account screen can be in: logging in, deleting accounts, or switching
 * auto-login.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MultiAccountsUiMode {
    LOGIN,
    DELETE,
    SWITCH_AUTO_LOGIN;

    /**
     * Built once from values(), so getEntries hands back this same list on every call.
     */
    private static final EnumEntries<MultiAccountsUiMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MultiAccountsUiMode> getEntries() {
        return $ENTRIES;
    }
}
