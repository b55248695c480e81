/*
 * Defines the kinds of biometric the member domain knows, with fingerprint as its single constant,
 * plus a reusable list of all entries.
 */
package com.telvilia.mobile.platform.member.biometric.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BiometricType {
    FINGERPRINT;

    /**
     * Built once from values() when the class loads, so getEntries returns this same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BiometricType> getEntries() {
        return $ENTRIES;
    }
}
