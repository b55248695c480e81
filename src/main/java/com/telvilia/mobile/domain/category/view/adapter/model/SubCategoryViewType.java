/*
 * Lists twelve sub-category view types and exposes them as one EnumEntries list, built once from
 * values() and returned by getEntries.
 */
package com.telvilia.mobile.domain.category.view.adapter.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SubCategoryViewType {
    DEFAULT, DIVIDER, HEADER, CATEGORY, BANNER, TEXT_BANNER, MESSAGE_BOX, FLEXBOX, LINK_BANNER, SWIPE, GRID_WITH_FOOTER, IMAGE_TEXT_CHIP_FLEXBOX_GROUP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SubCategoryViewType> getEntries() {
        return $ENTRIES;
    }
}
