/*
 * Enumerates the points at which an event can fire: a click, after data binding, or on scrolling
 * to the end.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EventTriggerPoint {
    CLICK,
    POST_DATA_BIND,
    SCROLL_TO_END,
    ;

    /**
     * Built once from values() at class load and returned by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NotNull EnumEntries<EventTriggerPoint> getEntries() {
        return $ENTRIES;
    }
}
