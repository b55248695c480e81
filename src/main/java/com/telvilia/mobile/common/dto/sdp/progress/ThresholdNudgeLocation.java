/*
 * Two positions for a threshold nudge, BOTTOM and TOP; getEntries returns the entry list built
 * once from values().
 */
package com.telvilia.mobile.common.dto.sdp.progress;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ThresholdNudgeLocation {
    BOTTOM,
    TOP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ThresholdNudgeLocation> getEntries() {
        return $ENTRIES;
    }
}
