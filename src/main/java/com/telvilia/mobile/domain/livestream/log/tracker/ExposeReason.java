/*
 * Reasons that accompany a request to log item exposure, passed from a tracker to its logger.
 */
package com.telvilia.mobile.domain.livestream.log.tracker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ExposeReason {
    FORCE,
    VISIBLE,
    IDLE,
    SCROLL,
    SETTLING,
    DRAGGING,
    HIERARCHY;

    /**
     * Built once from values() at class load, so getEntries returns the same list on every call.
     */
    private static final EnumEntries<ExposeReason> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ExposeReason> getEntries() {
        return entries;
    }
}
