/*
 * Three sizes in declared order, so their ordinals run SMALL 0, MEDIUM 1 and LARGE 2.
 */
package com.telvilia.mobile.rds.productunit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ProductUnitSize {
    SMALL,
    MEDIUM,
    LARGE;

    @NotNull
    public static EnumEntries<ProductUnitSize> getEntries() {
        return $ENTRIES;
    }

    /**
     * Filled once from values() at class load; getEntries hands back this same list.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(ProductUnitSize.values());
}
