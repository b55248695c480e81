/*
 * Contract that returns a list of tab identifier strings for a chosen tab-menu layout, picked from
 * a nested enum of three variants.
 */
package com.telvilia.mobile.common.module;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public interface TabMenuDataSource {

    @NotNull List<String> getTabIds(@NotNull TabMenuListType tabMenuListType);

    enum TabMenuListType {
        DEFAULT,
        IMPROVE_CART_TAB,
        COMPASS_TAB,
        ;

        /**
         * Created once when the enum initialises, so every caller iterating the layouts shares one
         * list instance.
         */
        private static final EnumEntries<TabMenuListType> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<TabMenuListType> getEntries() {
            return $ENTRIES;
        }
    }
}
