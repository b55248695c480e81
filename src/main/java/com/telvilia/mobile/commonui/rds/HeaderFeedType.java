/*
 * Enum of two header feed kinds. Each carries a lowercase string returned by getValue, so LOYALTY
 * gives "loyalty".
 */
package com.telvilia.mobile.commonui.rds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HeaderFeedType {
    RELATED_PRODUCT("related_product"),
    LOYALTY("loyalty");

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    HeaderFeedType(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<HeaderFeedType> getEntries() {
        return $ENTRIES;
    }
}
