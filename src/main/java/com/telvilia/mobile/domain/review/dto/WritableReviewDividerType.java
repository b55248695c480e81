/*
 * Enumerates two divider kinds, LEGACY_DIVIDER and RDS_DIVIDER; getEntries returns one read-only
 * list of both, built once when the class loads.
 */
package com.telvilia.mobile.domain.review.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WritableReviewDividerType {
    LEGACY_DIVIDER,
    RDS_DIVIDER;

    private static final EnumEntries<WritableReviewDividerType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WritableReviewDividerType> getEntries() {
        return $ENTRIES;
    }
}
