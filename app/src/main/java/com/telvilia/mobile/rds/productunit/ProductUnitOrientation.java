/*
 * Two orientations, HORIZONTAL and VERTICAL; @Keep stops code shrinking from removing or renaming
 * the enum.
 */
package com.telvilia.mobile.rds.productunit;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum ProductUnitOrientation {
    HORIZONTAL,
    VERTICAL;

    @NotNull
    public static EnumEntries<ProductUnitOrientation> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on every
     * call.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(ProductUnitOrientation.values());
}
