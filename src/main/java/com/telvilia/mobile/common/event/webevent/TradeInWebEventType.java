/*
 * A single web event name constant whose string getValue returns.
 */
package com.telvilia.mobile.common.event.webevent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TradeInWebEventType {
    TRADE_IN_PRODUCT_SELECTED("tradeIn.product.selected");

    /**
     * Wrapped once at class load; getEntries returns this same list, which here holds one
     * constant.
     */
    private static final EnumEntries<TradeInWebEventType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    TradeInWebEventType(String value) {
        this.value = value;
    }

    @NotNull
    public String getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<TradeInWebEventType> getEntries() {
        return ENTRIES;
    }
}
