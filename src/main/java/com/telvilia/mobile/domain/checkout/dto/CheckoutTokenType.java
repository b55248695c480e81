/*
 * Lists the two checkout token kinds, phone number and email, each paired with a string equal to
 * its own constant name.
 */
package com.telvilia.mobile.domain.checkout.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CheckoutTokenType {
    PHONE_NUMBER("PHONE_NUMBER"),
    EMAIL("EMAIL");

    /**
     * Filled once at class load from values(), then handed out unchanged by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());
    @NotNull
    private final String value;

    CheckoutTokenType(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<CheckoutTokenType> getEntries() {
        return $ENTRIES;
    }
}
