/*
 * Enum of divider spacing presets, each holding a large, medium and small margin in dp; each
 * constant's name spells out its three values in that order, and the constants are not sorted by
 * size.
 */
package com.telvilia.mobile.commonui.rds.productunit;

import androidx.annotation.Dimension;
import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum DividerSet {
    LARGE_10_MEDIUM_8_SMALL_8(10, 8, 8),
    LARGE_10_MEDIUM_4_SMALL_4(10, 4, 4),
    LARGE_8_MEDIUM_4_SMALL_4(8, 4, 4),
    LARGE_8_MEDIUM_8_SMALL_8(8, 8, 8),
    LARGE_8_MEDIUM_6_SMALL_4(8, 6, 4),
    LARGE_6_MEDIUM_4_SMALL_4(6, 4, 4),
    LARGE_4_MEDIUM_4_SMALL_4(4, 4, 4),
    LARGE_12_MEDIUM_8_SMALL_6(12, 8, 6),
    LARGE_12_MEDIUM_6_SMALL_6(12, 6, 6),
    LARGE_3_MEDIUM_3_SMALL_3(3, 3, 3),
    LARGE_1_MEDIUM_1_SMALL_1(1, 1, 1),
    LARGE_2_MEDIUM_2_SMALL_2(2, 2, 2),
    ;

    @NotNull
    public static EnumEntries<DividerSet> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so getEntries() lists the constants in declaration order, which is
     * also their ordinal order.
     */
    private static final EnumEntries<DividerSet> $ENTRIES
            = EnumEntriesKt.enumEntries(values());

    private final int largeMarginDp;
    private final int mediumMarginDp;
    private final int smallMarginDp;

    DividerSet(@Dimension(unit = 0) int largeMarginDp, @Dimension(unit = 0) int mediumMarginDp, @Dimension(unit = 0) int smallMarginDp) {
        this.largeMarginDp = largeMarginDp;
        this.mediumMarginDp = mediumMarginDp;
        this.smallMarginDp = smallMarginDp;
    }

    public final int getLargeMarginDp() {
        return this.largeMarginDp;
    }

    public final int getMediumMarginDp() {
        return this.mediumMarginDp;
    }

    public final int getSmallMarginDp() {
        return this.smallMarginDp;
    }
}
