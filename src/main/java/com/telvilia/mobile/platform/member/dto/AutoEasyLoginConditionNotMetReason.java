/*
 * Eleven reason codes, from NONE to ERROR, for an automatic easy-login condition not being met;
 * getEntries returns one list of them, built once in declaration order.
 */
package com.telvilia.mobile.platform.member.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AutoEasyLoginConditionNotMetReason {
    NONE,
    NO_EASY_LOGIN_ACCOUNTS,
    ALREADY_LOGINED,
    BIOMETRIC_LOGIN_ENABLED,
    AUTO_LOGIN_SINGLE_ACCOUNTS_NOT_ENABLED,
    AUTO_LOGIN_MULTI_ACCOUNTS_NOT_ENABLED,
    NO_AUTO_LOGIN_ACCOUNT_ON_MULTI_EASY_LOGIN_ACCOUNTS,
    AUTO_LOGIN_MULTI_ACCOUNTS_FORCE_NOT_ENABLED,
    AUTO_LOGIN_NOT_ENABLED_ON_AUTO_LOGIN_V3,
    CONDITION_NOT_MET_ON_MKT,
    ERROR;

    /**
     * Adding or reordering constants changes their ordinals and the order of this list.
     */
    private static final EnumEntries<AutoEasyLoginConditionNotMetReason> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AutoEasyLoginConditionNotMetReason> getEntries() {
        return $ENTRIES;
    }
}
