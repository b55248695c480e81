/*
 * Two layout orientations, HORIZONTAL and VERTICAL; getEntries exposes them as an EnumEntries
 * list, built once from values() in declaration order.
 */
package com.telvilia.mobile.domain.review.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LayoutType {
    HORIZONTAL,
    VERTICAL;

    private static final EnumEntries<LayoutType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LayoutType> getEntries() {
        return $ENTRIES;
    }

}
