/*
 * Enumerates the two modular widget action kinds, rendering a section and selecting a tab, with a
 * cached EnumEntries list holding both.
 */
package com.telvilia.mobile.common.dto.modularwidget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ModularActionType {
    RENDER_SECTION,
    TAB_SELECTION;

    @NotNull
    private static final EnumEntries<ModularActionType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ModularActionType> getEntries() {
        return entries;
    }
}
