/*
 * Two-value orientation for a product unit, kept by @Keep so shrinkers leave it intact; getEntries
 * returns one entry list built once.
 */
package com.telvilia.mobile.common.dto.rds.base;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum ProductUnitOrientation {
    HORIZONTAL,
    VERTICAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ProductUnitOrientation> getEntries() {
        return $ENTRIES;
    }
}
