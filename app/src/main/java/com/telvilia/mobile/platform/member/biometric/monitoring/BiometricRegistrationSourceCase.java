/*
 * Lists the cases that can start a biometric registration, each paired with a fixed string that
 * getValue returns.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BiometricRegistrationSourceCase {

    UNKNOWN(""),
    POST_LOGIN("post_login"),
    POST_LOGOUT("post_logout"),
    LOGIN_MANAGEMENT("login_management");

    /**
     * Built once when the enum class loads, from values() in declaration order; getEntries returns
     * this same list every time.
     */
    private static final EnumEntries<BiometricRegistrationSourceCase> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    BiometricRegistrationSourceCase(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<BiometricRegistrationSourceCase> getEntries() {
        return $ENTRIES;
    }
}
