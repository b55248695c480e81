/*
 * Fixed set of keys naming kinds of client-side data attached to a widget; getEntries gives them
 * as an EnumEntries list built once from values(), in declaration order.
 */
package com.telvilia.mobile.common.dto.uwidget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UWidgetClientDataKey {
    CONVERTED_ENTITY,
    PRODUCT_UNIT_LOGGING_KEY,
    PRODUCT_UNIT_RANK_KEY,
    IMPRESSION_RANK,
    LAZY_LOGGING_LIST,
    WIDGET_LOGGING;

    @NotNull
    public static EnumEntries<UWidgetClientDataKey> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
