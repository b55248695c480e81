/*
 * Enum with one value, PRODUCT_UNIT_LOGGING; getEntries exposes it as an EnumEntries list built
 * once from values().
 */
package com.telvilia.mobile.common.dto.uwidget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WidgetLoggingType {
    PRODUCT_UNIT_LOGGING;

    @NotNull
    public static EnumEntries<WidgetLoggingType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
