/*
 * The three display states of a see-more button, with the entries list built once from values()
 * and returned on every call.
 */
package com.telvilia.mobile.commonui.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SeeMoreButtonState {
    COLLAPSED,
    EXPANDED,
    HIDDEN;

    private static final EnumEntries<SeeMoreButtonState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SeeMoreButtonState> getEntries() {
        return $ENTRIES;
    }
}
