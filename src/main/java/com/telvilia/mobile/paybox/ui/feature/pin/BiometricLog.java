/*
 * Fixed log values for biometric registration: a status pair, error codes and matching
 * human-readable messages, all String constants used through the class or INSTANCE.
 */
package com.telvilia.mobile.paybox.ui.feature.pin;

import org.jetbrains.annotations.NotNull;

/** 생체인증 등록 관련 로그 값 상수 (패키지 전용) */
final class BiometricLog {
    /**
     * These are upper-case, unlike the lower-case status values in SubmitLogKey, so the two sets
     * are not interchangeable.
     */
    @NotNull
    public static final String STATUS_SUCCESS = "SUCCESS";
    @NotNull
    public static final String STATUS_FAILURE = "FAILURE";

    /**
     * Every code except ERROR_CODE_USER_CANCELLED has an ERROR_MSG_ counterpart with the same name
     * suffix; keep the pairs in step when adding codes.
     */
    @NotNull
    public static final String ERROR_CODE_PRECONDITION_FAILED = "PRECONDITION_FAILED";
    @NotNull
    public static final String ERROR_CODE_USER_CANCELLED = "BIOMETRIC_USER_CANCELLED";
    @NotNull
    public static final String ERROR_CODE_BIOMETRIC_AUTH_ERROR = "BIOMETRIC_AUTH_ERROR";
    @NotNull
    public static final String ERROR_CODE_STORE_KEY_FAILED = "STORE_KEY_FAILED";
    @NotNull
    public static final String ERROR_CODE_ACTIVATE_API_ERROR = "ACTIVATE_API_ERROR";
    @NotNull
    public static final String ERROR_CODE_ACTIVATE_API_INVALID = "ACTIVATE_API_INVALID_RESPONSE";

    @NotNull
    public static final String ERROR_MSG_PRECONDITION_FAILED = "SecureToken is empty or biometric provider is null";
    @NotNull
    public static final String ERROR_MSG_BIOMETRIC_AUTH_ERROR = "Biometric registration authentication failed or was cancelled";
    @NotNull
    public static final String ERROR_MSG_STORE_KEY_FAILED = "Failed to store biometric key locally";
    @NotNull
    public static final String ERROR_MSG_ACTIVATE_API_ERROR = "Activate biometric API call failed";
    @NotNull
    public static final String ERROR_MSG_ACTIVATE_API_INVALID = "Activate API succeeded but response is invalid";

    /**
     * The only instance; the private constructor blocks any other.
     */
    @NotNull
    public static final BiometricLog INSTANCE = new BiometricLog();

    private BiometricLog() {}
}
