/*
 * Lists how survey summaries are grouped: none or by answers. getEntries returns a Kotlin
 * EnumEntries list built once from values().
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReviewSurveySummaryType {
    NONE, GROUP_BY_ANSWERS;

    private static final EnumEntries<ReviewSurveySummaryType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReviewSurveySummaryType> getEntries() {
        return ENTRIES;
    }
}
