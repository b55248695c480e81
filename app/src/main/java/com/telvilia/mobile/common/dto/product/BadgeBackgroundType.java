/*
 * Enumerates badge background kinds and exposes them through a Kotlin EnumEntries list built once
 * from values() when the class loads.
 */
package com.telvilia.mobile.common.dto.product;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BadgeBackgroundType {
    COLD_START,
    ROCKET_REWARD,
    SHIPPING_SPEED,
    SHIPPINGTYPE,
    SHIPPINGTYPE_V2,
    BENEFIT,
    BESTSELLER,
    TRENDING,
    SALESTATUS;

    /**
     * Built once, so getEntries hands back the same list each call instead of copying values()
     * again.
     */
    @NotNull
    private static final EnumEntries<BadgeBackgroundType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BadgeBackgroundType> getEntries() {
        return entries;
    }
}
