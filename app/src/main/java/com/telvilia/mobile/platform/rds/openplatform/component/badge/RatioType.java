/*
 * Badge ratio options, SQAURE and RECTANGLE. getEntries returns an EnumEntries list built once
 * from values() when the class loads.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.badge;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RatioType {
    SQAURE,
    RECTANGLE;

    public static @NotNull EnumEntries<RatioType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
