/*
 * Three-way choice: the original value, the better value, or NULL when no better data exists.
 * getEntries exposes the constants as a Kotlin EnumEntries list.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BetterValueSelector {
    /**
     * 기존 성분
     * */
    ORIGIN,

    /**
     * 베러 성분
     * */
    BETTER,

    /**
     * 빈값, 베러 데이터가 없는 경우
     * */
    NULL
    ;

    @NotNull
    public static EnumEntries<BetterValueSelector> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
