/*
 * Lists the pages that can trigger a biometric registration, with four constants, each paired with
 * a fixed string returned by getValue.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BiometricRegistrationTriggerPageName {

    UNKNOWN(""),
    HOME("home"),
    MYCOUPANG("mycoupang"),
    SECURITY_AND_LOGIN("security_and_login");

    /**
     * Filled once at class load from values(), keeping declaration order; getEntries returns this
     * one shared list on every call.
     */
    private static final EnumEntries<BiometricRegistrationTriggerPageName> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    BiometricRegistrationTriggerPageName(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<BiometricRegistrationTriggerPageName> getEntries() {
        return $ENTRIES;
    }
}
