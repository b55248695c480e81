/*
 * Lists the two cash-back nudge view types, each carrying a string value identical to its constant
 * name, e.g. CASH_BACK_V2 yields "CASH_BACK_V2"; getEntries exposes a Kotlin entries list built
 * once from values().
 */
package com.telvilia.mobile.domain.cart.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WowSignUpNudgeWithCashBackViewType {
    CASH_BACK_V1("CASH_BACK_V1"),
    CASH_BACK_V2("CASH_BACK_V2");

    @NotNull
    private final String value;

    @NotNull
    private static final EnumEntries<WowSignUpNudgeWithCashBackViewType> entries = EnumEntriesKt.enumEntries(values());

    WowSignUpNudgeWithCashBackViewType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<WowSignUpNudgeWithCashBackViewType> getEntries() {
        return entries;
    }
}
