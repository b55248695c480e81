/*
 * Four states for an item: selected, unselected, added back, or NULL when there is no data.
 * getEntries returns the constants as a Kotlin EnumEntries list.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Selector {
    /**
     * 선택
     * */
    SELECTED,

    /**
     * 선택해제
     * */
    UNSELECTED,

    /**
     * 아이템추가
     */
    ADDBACK,

    /**
     * 빈값, 데이터가 없는 경우
     * */
    NULL
    ;

    @NotNull
    public static EnumEntries<Selector> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
