/*
 * Two disclaimer popup styles. getEntries returns one shared list, built once from values() when
 * the enum initialises.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DisclaimerPopupStyle {
    DEFAULT_DISCLAIMER,
    COUPON_DISCOUNT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DisclaimerPopupStyle> getEntries() {
        return $ENTRIES;
    }
}
