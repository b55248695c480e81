/*
 * Names the two places a review view can be slotted: a detail tab list item or a review list
 * header.
 */
package com.telvilia.mobile.domain.review.common.view.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SlotType {

    DETAIL_TAB_LIST_ITEM,
    REVIEW_LIST_HEADER_ITEM;

    /**
     * Built once from values(), so getEntries hands back this same list on every call.
     */
    private static final EnumEntries<SlotType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SlotType> getEntries() {
        return $ENTRIES;
    }
}
