/*
 * Shared key strings for Intent extras, a payload key plus request and result code keys, so
 * sending and receiving screens use identical names.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

public final class IntentConstants {

    @NotNull
    public static final IntentConstants INSTANCE = new IntentConstants();
    @NotNull
    public static final String INTENT_PAY_LOAD = "pay_load";
    @NotNull
    public static final String ACTIVITY_REQUEST_CODE = "ACTIVITY_REQUEST_CODE";
    @NotNull
    public static final String ACTIVITY_RESULT_CODE = "ACTIVITY_RESULT_CODE";

    private IntentConstants() {
    }
}
