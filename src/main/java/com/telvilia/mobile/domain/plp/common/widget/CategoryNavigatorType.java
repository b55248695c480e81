package com.telvilia.mobile.domain.plp.common.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Lists the category navigator group types. Each one carries a string value equal to its own
 * constant name.
 */
public enum CategoryNavigatorType {
    LINK_CATEGORY_GROUP("LINK_CATEGORY_GROUP"),
    LINK_CATEGORY_FASHION_STORE_GROUP("LINK_CATEGORY_FASHION_STORE_GROUP"),
    LINK_CATEGORY_SHOES_GROUP("LINK_CATEGORY_SHOES_GROUP");

    /**
     * Built once from values() when the enum is initialised, and getEntries hands back that same
     * list on every call.
     */
    private static final EnumEntries<CategoryNavigatorType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    CategoryNavigatorType(String str) {
        this.value = str;
    }

    /**
     * Returns the string given to the constructor. For LINK_CATEGORY_SHOES_GROUP that is
     * "LINK_CATEGORY_SHOES_GROUP".
     */
    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<CategoryNavigatorType> getEntries() {
        return $ENTRIES;
    }
}
