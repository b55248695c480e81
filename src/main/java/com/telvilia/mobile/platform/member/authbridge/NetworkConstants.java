/*
 * Holds network constants: a 5000 ms connection timeout, the Bearer scheme, the RET0000 success
 * code, and a shared success NetworkResponse.
 */
package com.telvilia.mobile.platform.member.authbridge;

import com.telvilia.mobile.platform.member.network.NetworkResponse;

import org.jetbrains.annotations.NotNull;

public final class NetworkConstants {
    private static final NetworkResponse successResponse;

    public static final long HTTP_CONNECTION_TIME_OUT_MILLIS = 5000L;
    @NotNull
    public static final String BEARER = "Bearer";
    @NotNull
    public static final String SUCCESS = "RET0000";
    @NotNull
    public static final NetworkConstants INSTANCE;

    private NetworkConstants() {
    }

    static {
        INSTANCE = new NetworkConstants();
        // This response is created once here with a null first argument and the SUCCESS code.
        // Every getSuccessResponse call returns this same object, so callers must not rely on
        // getting a fresh instance.
        successResponse = new NetworkResponse<>(null, "성공", SUCCESS);
    }

    public final NetworkResponse getSuccessResponse() {
        return successResponse;
    }
}
