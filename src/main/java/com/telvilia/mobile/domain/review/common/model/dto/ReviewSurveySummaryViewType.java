/*
 * Lists survey summary view styles: the default view or a donut chart. getEntries returns a Kotlin
 * EnumEntries built once from values().
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReviewSurveySummaryViewType {
    DEFAULT, DONUT_CHART;

    private static final EnumEntries<ReviewSurveySummaryViewType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReviewSurveySummaryViewType> getEntries() {
        return ENTRIES;
    }
}
