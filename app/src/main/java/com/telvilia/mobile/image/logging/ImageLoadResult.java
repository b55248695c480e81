/*
 * Lists the three outcomes an image load can end in, plus a cached entries list.
 */
package com.telvilia.mobile.image.logging;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ImageLoadResult {
    SUCCESS,
    FAILURE,
    CANCELLED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ImageLoadResult> getEntries() {
        return $ENTRIES;
    }
}
