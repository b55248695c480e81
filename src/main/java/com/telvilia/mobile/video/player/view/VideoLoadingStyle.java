/*
 * Choice between a black or a default loading look for a video view.
 */
package com.telvilia.mobile.video.player.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VideoLoadingStyle {
    BLACK,
    DEFAULT;

    /**
     * Built once, so getEntries returns the same list each time.
     */
    private static final EnumEntries<VideoLoadingStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<VideoLoadingStyle> getEntries() {
        return $ENTRIES;
    }
}
