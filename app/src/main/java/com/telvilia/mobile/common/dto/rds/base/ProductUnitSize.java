/*
 * Three product unit sizes, kept by @Keep against shrinking; getEntries returns the entry list
 * built once from values() when the class loads.
 */
package com.telvilia.mobile.common.dto.rds.base;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum ProductUnitSize {
    SMALL,
    MEDIUM,
    LARGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ProductUnitSize> getEntries() {
        return $ENTRIES;
    }
}
