/*
 * Keys and values for submit logging: the status, error code and error message keys, lower-case
 * status values, and two error codes for encryption and public-key fetch failures.
 */
package com.telvilia.mobile.paybox.ui.feature.pin;

import org.jetbrains.annotations.NotNull;

/**
 * 로그 키/값 상수
 */
final class SubmitLogKey {
    /** 로그 키 */
    public static final String KEY_STATUS = "status";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_ERROR_MESSAGE = "errorMessage";

    /** status 값 */
    public static final String STATUS_SUCCESS = "success";
    /**
     * These are lower-case, unlike BiometricLog's SUCCESS and FAILURE, so values from the two
     * classes must not be mixed.
     */
    public static final String STATUS_FAIL = "fail";

    /** 에러 코드 */
    public static final String ERROR_CODE_ENCRYPTION_FAILED = "ENCRYPTION_FAILED";
    public static final String ERROR_CODE_PUBLIC_KEY_FETCH_FAILED = "PUBLIC_KEY_FETCH_FAILED";

    @NotNull
    public static final SubmitLogKey INSTANCE = new SubmitLogKey();

    private SubmitLogKey() {}
}
