/*
 * Lists the states that BiometricAuthProvider.getBiometricAvailability reports for a biometric
 * key.
 */
package com.telvilia.mobile.paybox.foundation.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BiometricAvailability {
    AVAILABLE,
    HARDWARE_NOT_SUPPORTED,
    FINGERPRINT_NOT_ENROLLED,
    NOT_SECURE_KEYGUARD,
    BIOMETRIC_KEY_NOT_FOUND,
    KEYSTORE_KEY_INVALID;

    /**
     * Built once from values() at class load, so getEntries returns the same list in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BiometricAvailability> getEntries() {
        return $ENTRIES;
    }
}
