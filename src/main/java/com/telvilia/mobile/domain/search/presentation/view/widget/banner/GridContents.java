/*
 * Two fixed values, Top and Bottom. getEntries returns them as a list built once, in declaration
 * order.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GridContents {
    Top,
    Bottom;

    private static final EnumEntries<GridContents> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<GridContents> getEntries() {
        return $ENTRIES;
    }
}
