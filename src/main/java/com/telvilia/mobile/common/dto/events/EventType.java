package com.telvilia.mobile.common.dto.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Each type string is the lowercase form of the constant name. For example, PAGE_EVENT maps to
 * "page_event".
 */
public enum EventType {
    WIDGET_EVENT("widget_event"),
    PRODUCT_UNIT_EVENT("product_unit_event"),
    PAGE_EVENT("page_event");

    /**
     * Returns a representation of an immutable list of EventType entries that can be accessed by
     * index or iterated in the same order as declared.
     */
    private static final EnumEntries<EventType> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String type;

    EventType(String type) {
        this.type = type;
    }

    /**
     * Returns that string rather than name(), so compare against this value and not the constant
     * name.
     */
    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public static EnumEntries<EventType> getEntries() {
        return entries;
    }
}
