/*
 * Four styles a popup button can take: filled, two outline colours, or text only.
 */
package com.telvilia.mobile.rds.extension;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PopupButtonStyle {
    FILL,
    OUTLINE_BLUE,
    OUTLINE_BLUEGRAY,
    TEXT_BUTTON;
    
    /**
     * Cached once when the class loads, so getEntries does not build a new list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PopupButtonStyle> getEntries() {
        return $ENTRIES;
    }
}
