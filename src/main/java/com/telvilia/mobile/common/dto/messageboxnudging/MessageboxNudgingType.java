/*
 * Enumerates the kinds of message box nudges, from purchase prompts to discount, benefit and
 * view-more nudges, and exposes them through an EnumEntries list cached when the class loads.
 */
package com.telvilia.mobile.common.dto.messageboxnudging;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MessageboxNudgingType {
    PURCHASE,
    FIRST_PURCHASE_TIMER_DISCOUNT,
    EATS_BENEFIT,
    LAPSE_COUPON_NUDGE,
    FRESH_DISCOUNT_PROMOTION_NUDGE,
    VIEW_MORE_NUDGE;

    @NotNull
    private static final EnumEntries<MessageboxNudgingType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MessageboxNudgingType> getEntries() {
        return entries;
    }
}
