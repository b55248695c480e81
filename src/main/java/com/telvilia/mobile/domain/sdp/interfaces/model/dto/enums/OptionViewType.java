/*
 * Four layouts for an option list, carousel, default, grid or bundle, with a getEntries list
 * cached once at class load.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OptionViewType {
    CAROUSEL,
    DEFAULT,
    GRID,
    BUNDLE;

    @NotNull
    public static EnumEntries<OptionViewType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());
}
