/*
 * Enumerates three review section kinds: purchase, short answer and multiple choice. getEntries
 * returns a Kotlin EnumEntries list built once from values().
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReviewSectionType {
    PURCHASE,
    SHORT_ANSWER,
    MULTIPLE_CHOICE;

    private static final EnumEntries<ReviewSectionType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReviewSectionType> getEntries() {
        return ENTRIES;
    }
}
