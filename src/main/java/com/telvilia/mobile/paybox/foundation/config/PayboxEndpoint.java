/*
 * Three endpoints that PayboxConfig.getApiUrl maps to URLs. getEntries exposes Kotlin's
 * EnumEntries, which is built once from values() when the enum initializes.
 */
package com.telvilia.mobile.paybox.foundation.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PayboxEndpoint {
    GET_PAYBOX,
    GET_CHECKOUT_PAYLOAD,
    GET_CARD_INSTALLMENTS;

    @NotNull
    public static EnumEntries<PayboxEndpoint> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
