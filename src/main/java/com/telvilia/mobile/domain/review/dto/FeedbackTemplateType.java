/*
 * Names two kinds of feedback template and exposes them as a Kotlin EnumEntries list.
 */
package com.telvilia.mobile.domain.review.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FeedbackTemplateType {
    SELLER,
    PRODUCT;

    /**
     * Built once from values() when the enum loads, so getEntries returns the same list on each
     * call, in declaration order.
     */
    private static final EnumEntries<FeedbackTemplateType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FeedbackTemplateType> getEntries() {
        return $ENTRIES;
    }
}
