/*
 * Declares the device-side biometric contract that paybox code depends on: readiness and
 * availability checks for a stored key, authentication and registration driven by callback
 * functions, migrating and removing stored keys, and a device UUID. Error codes are plain String
 * constants, reachable both as interface fields and through Companion.
 */
package com.telvilia.mobile.paybox.foundation.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BiometricAuthProvider {

    /**
     * Interface fields are implicitly public static final, and each ERROR_ value here is repeated
     * with the same text in Companion, so a change to one must be made in both to keep the two
     * access paths equal.
     */
    String ERROR_CANCELED = "CANCELED";
    String ERROR_HW_UNAVAILABLE = "HW_UNAVAILABLE";
    String ERROR_UNABLE_TO_PROCESS = "UNABLE_TO_PROCESS";
    String ERROR_HW_NOT_PRESENT = "HW_NOT_PRESENT";
    String ERROR_NO_FINGERPRINTS = "NO_FINGERPRINTS";
    String ERROR_TIMEOUT = "TIMEOUT";
    String ERROR_NO_SPACE = "NO_SPACE";
    String ERROR_VENDOR = "VENDOR";
    String ERROR_LOCKOUT = "LOCKOUT";
    String ERROR_LOCKOUT_PERMANENT = "LOCKOUT_PERMANENT";
    String ERROR_USER_CANCELED = "USER_CANCELED";
    String ERROR_ETC = "ETC_ERROR";
    String ERROR_START_LISTENING_FAILED = "START_LISTENING_FAILED";
    String ERROR_BIOMETRIC_UNAVAILABLE = "BIOMETRIC_UNAVAILABLE";

    /**
     * Holds the single Companion.INSTANCE, so this field and Companion.INSTANCE are the same
     * object.
     */
    @NotNull
    Companion Companion = BiometricAuthProvider.Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}

        public static final String ERROR_CANCELED = "CANCELED";
        public static final String ERROR_HW_UNAVAILABLE = "HW_UNAVAILABLE";
        public static final String ERROR_UNABLE_TO_PROCESS = "UNABLE_TO_PROCESS";
        public static final String ERROR_HW_NOT_PRESENT = "HW_NOT_PRESENT";
        public static final String ERROR_NO_FINGERPRINTS = "NO_FINGERPRINTS";
        public static final String ERROR_TIMEOUT = "TIMEOUT";
        public static final String ERROR_NO_SPACE = "NO_SPACE";
        public static final String ERROR_VENDOR = "VENDOR";
        public static final String ERROR_LOCKOUT = "LOCKOUT";
        public static final String ERROR_LOCKOUT_PERMANENT = "LOCKOUT_PERMANENT";
        public static final String ERROR_USER_CANCELED = "USER_CANCELED";
        public static final String ERROR_ETC = "ETC_ERROR";
        public static final String ERROR_START_LISTENING_FAILED = "START_LISTENING_FAILED";
        public static final String ERROR_BIOMETRIC_UNAVAILABLE = "BIOMETRIC_UNAVAILABLE";
    }

    boolean isBiometricAuthReady(@Nullable String biometricKey);
    @NotNull BiometricAvailability getBiometricAvailability(@Nullable String biometricKey);
    /**
     * Returns void, so every outcome reaches the caller only through the callbacks:
     * onBioInfoReceived takes two Strings, onError one String, and onAuthFailed two Strings and a
     * Boolean.
     */
    void authenticate(@Nullable String serverChallenge,
                      @NotNull Function2<? super String, ? super String, Unit> onBioInfoReceived,
                      @NotNull Function1<? super String, Unit> onError,
                      @NotNull Function3<? super String, ? super String, ? super Boolean, Unit> onAuthFailed);
    void cancelAuthentication();
    boolean hasBiometricKey(@Nullable String biometricKey);
    void migrateBiometricKeyIfNeeded(@Nullable String oldKey, @Nullable String newKey);
    void removeBiometricKey(@Nullable String biometricKey);
    /**
     * onKeyGenerated is handed a function that takes two Strings and returns a Boolean, so whoever
     * receives it answers back into the registration flow by calling it; onError and
     * onBioInfoReceived have the same shapes as in authenticate.
     */
    void startBiometricRegistration(@NotNull Function1<? super Function2<? super String, ? super String, Boolean>, Unit> onKeyGenerated,
                                    @NotNull Function1<? super String, Unit> onError,
                                    @NotNull Function3<? super String, ? super String, ? super Boolean, Unit> onBioInfoReceived);
    @NotNull String getDeviceUUID();
    boolean isBiometricAvailable();
}
