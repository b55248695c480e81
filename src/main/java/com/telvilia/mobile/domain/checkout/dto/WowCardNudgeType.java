/*
 * Lists two nudge types and exposes them through a Kotlin EnumEntries list built once from
 * values() when the class initializes.
 */
package com.telvilia.mobile.domain.checkout.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WowCardNudgeType {
    WOW_CARD_ISSUANCE_NUDGE,
    WOW_CARD_USAGE_PROMOTION_NUDGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<WowCardNudgeType> getEntries() {
        return $ENTRIES;
    }
}
