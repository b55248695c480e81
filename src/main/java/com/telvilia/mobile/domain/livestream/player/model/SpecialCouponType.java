/*
 * Two coupon kinds, each carrying an int code that getType returns: CONDITION is 0 and MISSION is
 * 1.
 */
package com.telvilia.mobile.domain.livestream.player.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SpecialCouponType {
    CONDITION(0),
    MISSION(1);

    /**
     * Built once from values(), so getEntries returns the same list on each call, in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    SpecialCouponType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    @NotNull
    public static EnumEntries<SpecialCouponType> getEntries() {
        return $ENTRIES;
    }
}
