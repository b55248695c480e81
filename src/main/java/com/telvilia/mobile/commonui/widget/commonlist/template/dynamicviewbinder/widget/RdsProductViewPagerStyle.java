/*
 * Enum with the single style LEFT_RIGHT_ARROW_BUTTON; its entries list is built once from values()
 * and returned by getEntries().
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RdsProductViewPagerStyle {
    LEFT_RIGHT_ARROW_BUTTON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<RdsProductViewPagerStyle> getEntries() {
        return $ENTRIES;
    }
}
