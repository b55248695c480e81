/*
 * Holds string constants for biometric registration navigation: a popup identifier and keys named
 * after the source case, trigger domain and trigger page name.
 */
package com.telvilia.mobile.platform.member.biometric.navigation;

import org.jetbrains.annotations.NotNull;

public final class BiometricConstants {
    /**
     * The constructor is private, so INSTANCE is the only object; all the string constants are
     * static and can be read without it.
     */
    private BiometricConstants() {
    }

    @NotNull
    public static final String BIOMETRIC_COMMON_REGISTRATION_POPUP_ID = "biometric_common_registration_common_popup";
    @NotNull
    public static final String KEY_BIOMETRIC_REGISTRATION_SOURCE_CASE = "biometricRegistrationSourceCase";
    @NotNull
    public static final String KEY_BIOMETRIC_REGISTRATION_TRIGGER_DOMAIN = "biometricRegistrationTriggerDomain";
    @NotNull
    public static final String KEY_BIOMETRIC_REGISTRATION_TRIGGER_PAGE_NAME = "biometricRegistrationTriggerPageName";
    @NotNull
    public static final BiometricConstants INSTANCE = new BiometricConstants();
}
