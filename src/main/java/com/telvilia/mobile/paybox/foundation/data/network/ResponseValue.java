/*
 * Holds two success codes: RET0000 for the mobile gateway and SUCCESS for the paybox server. The
 * private constructor leaves INSTANCE as the only object.
 */
package com.telvilia.mobile.paybox.foundation.data.network;

import org.jetbrains.annotations.NotNull;

public final class ResponseValue {

    @NotNull
    public static final String MOBILE_GATEWAY_SUCCESS = "RET0000";
    @NotNull
    public static final String PAYBOX_SERVER_SUCCESS = "SUCCESS";
    @NotNull
    public static final ResponseValue INSTANCE = new ResponseValue();

    private ResponseValue() {}
}
