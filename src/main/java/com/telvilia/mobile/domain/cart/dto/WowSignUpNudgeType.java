/*
 * Lists the two sign-up nudge scopes, whole cart or selected items, and exposes them once as a
 * Kotlin entries list built from values().
 */
package com.telvilia.mobile.domain.cart.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WowSignUpNudgeType {
    WHOLE_CART_ITEMS,
    SELECTED_CART_ITEMS;

    private static final EnumEntries<WowSignUpNudgeType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WowSignUpNudgeType> getEntries() {
        return entries;
    }
}
