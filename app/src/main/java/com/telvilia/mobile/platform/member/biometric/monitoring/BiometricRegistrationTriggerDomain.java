/*
 * Lists the domains that can trigger a biometric registration, each paired with a fixed string
 * that getValue returns.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BiometricRegistrationTriggerDomain {

    UNKNOWN(""),
    HOME("home"),
    MYCOUPANG("mycoupang");

    /**
     * Built once at class load from values() in declaration order, so getEntries hands back the
     * same list on every call.
     */
    private static final EnumEntries<BiometricRegistrationTriggerDomain> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    BiometricRegistrationTriggerDomain(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<BiometricRegistrationTriggerDomain> getEntries() {
        return $ENTRIES;
    }
}
