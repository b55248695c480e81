/*
 * Lists the states passed to ViewTracker.onVisibleState and returned by
 * ViewTrackerOwner.getViewTrackerState, from NO_CHANGE through the BTF scroll directions.
 */
package com.telvilia.mobile.domain.sdp.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ViewTrackerState {
    NO_CHANGE, OWNER_BOTTOM_OUT_SCREEN, OWNER_TOP_OUT_SCREEN, OWNER_IN_SCREEN, SCROLL_UP, SCROLL_DOWN, BTF_SCROLL_UP, BTF_SCROLL_DOWN;

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on every
     * call, in declaration order.
     */
    private static final EnumEntries<ViewTrackerState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ViewTrackerState> getEntries() {
        return $ENTRIES;
    }
}
