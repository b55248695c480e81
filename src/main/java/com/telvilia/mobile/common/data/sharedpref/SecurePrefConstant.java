/*
 * Holds, as compile-time constants, the key strings for sensitive preference entries such as
 * access and update tokens, the session key and user identifiers. The single INSTANCE is created
 * once in the static initializer, and the private constructor stops other code from making more.
 */
package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;

/**
 * 보안 데이터 SharedPref Constant
 */
public final class SecurePrefConstant {

    @NotNull
    public static final SecurePrefConstant INSTANCE;
    @NotNull
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    @NotNull
    public static final String ACCESS_TOKEN_SECRET = "ACCESS_TOKEN_SECRET";
    /**
     * Unlike the other keys this value is camel case; keep it exactly so existing entries stay
     * readable.
     */
    @NotNull
    public static final String DEFAULT_ADDRESS = "defaultAddress";
    @NotNull
    public static final String MEMBER_SRL = "MEMBER_SRL";
    @NotNull
    public static final String PREVIOUS_UPDATE_TOKEN = "PREVIOUS_UPDATE_TOKEN";
    @NotNull
    public static final String SESSION_KEY = "SESSION_KEY";
    @NotNull
    public static final String UPDATE_TOKEN = "UPDATE_TOKEN";
    @NotNull
    public static final String USER_ID = "USER_ID";

    static {
        SecurePrefConstant instance = new SecurePrefConstant();
        INSTANCE = instance;
    }

    private SecurePrefConstant() {

    }
}
