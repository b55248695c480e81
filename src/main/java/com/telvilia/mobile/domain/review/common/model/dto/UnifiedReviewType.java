/*
 * Defines two unified review types, LINEAR and GRID. getEntries exposes them as one EnumEntries
 * built once from values().
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UnifiedReviewType {
    LINEAR,
    GRID;

    @NotNull
    public static EnumEntries<UnifiedReviewType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.a(values());
}
