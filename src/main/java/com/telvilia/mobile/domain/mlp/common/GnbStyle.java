/*
 * Plain enum of seven variants that carry no data. getEntries returns them in declaration order,
 * starting with GNB_UNKNOWN, from a list built at class load.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GnbStyle {

    GNB_UNKNOWN,
    GNB_SEARCH_HOME_CART,
    GNB_SEARCH,
    GNB_SEARCH_HOME_CART_NO_TITLE,
    GNB_HOME_CART,
    GNB_TITLE_ONLY,
    GNB_TILE_CLOSE,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<GnbStyle> getEntries() {
        return $ENTRIES;
    }
}
