/*
 * Lists the footer kinds, with PAGE_NAVIGATOR_V2 as the one constant, and exposes them through a
 * cached Kotlin EnumEntries list.
 */
package com.telvilia.mobile.commonui.widget.carousel.bestranking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FooterType {
    PAGE_NAVIGATOR_V2;

    private static final EnumEntries<FooterType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FooterType> getEntries() {
        return $ENTRIES;
    }
}
