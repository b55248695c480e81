/*
 * Lists the three BTC widget kinds, each carrying a string value equal to its constant name, which
 * getValue returns.
 */
package com.telvilia.mobile.domain.sdp.business.btc.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BtcWidgetType {
    MULTI("MULTI"),
    SINGLE("SINGLE"),
    BTC_ID("BTC_ID"),
    ;

    @NotNull
    private final String value;
    BtcWidgetType(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    /**
     * Built once from values(), so getEntries returns the same Kotlin entries list on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BtcWidgetType> getEntries() {
        return ENTRIES;
    }
}
