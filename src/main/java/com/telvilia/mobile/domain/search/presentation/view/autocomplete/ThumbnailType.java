/*
 * Lists the thumbnail layouts, each with a fixed integer code that getType returns. The entries
 * list is built once, when the enum class is loaded.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ThumbnailType {
    TRIPLE(3),
    QUAD(4),
    /**
     * DEFAULT carries -1, so it differs from the codes 3 and 4 used by the other constants.
     */
    DEFAULT(-1);

    private static final EnumEntries<ThumbnailType> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    ThumbnailType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    @NotNull
    public static EnumEntries<ThumbnailType> getEntries() {
        return ENTRIES;
    }
}
