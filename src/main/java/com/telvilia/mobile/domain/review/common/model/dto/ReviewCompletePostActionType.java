/*
 * Defines three outcomes for what happens after a review is completed, and also exposes them as an
 * EnumEntries list.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReviewCompletePostActionType {
    MOVE_TO_REVIEW_HOME,
    REMAIN_WITH_RELOAD,
    REMAIN_WITH_LATEST_RELOAD;

    @NotNull
    public static EnumEntries<ReviewCompletePostActionType> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values(), so getEntries returns the constants in declaration order.
     */
    private static final /* synthetic */ EnumEntries ENTRIES = EnumEntriesKt.a(values());
}
