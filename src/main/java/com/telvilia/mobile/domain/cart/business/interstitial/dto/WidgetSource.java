/*
 * Enum with BETTER_VALUE_BUNDLE as its only constant. getEntries returns a Kotlin EnumEntries list
 * that is built once from values().
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WidgetSource {
    BETTER_VALUE_BUNDLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WidgetSource> getEntries() {
        return $ENTRIES;
    }
}
