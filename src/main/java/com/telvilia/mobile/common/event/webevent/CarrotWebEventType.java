/*
 * Web event names for registration outcomes, each constant holding the string that getValue
 * returns.
 */
package com.telvilia.mobile.common.event.webevent;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CarrotWebEventType {

    CARROT_REGISTRATION_SUCCESS("carrot.registration.success"),
    CARROT_REGISTRATION_SUCCESS_WITH_PAYBOX("carrot.registration.success.with.paybox"),
    CARROT_REGISTRATION_FAIL("carrot.registration.fail"),
    ;

    /**
     * Built once from values() at class initialization, so getEntries hands every caller the same
     * list in declaration order.
     */
    private static final EnumEntries<CarrotWebEventType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    CarrotWebEventType(String value) {
        this.value = value;
    }

    @NotNull
    public String getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<CarrotWebEventType> getEntries() {
        return ENTRIES;
    }

}
