/*
 * String constants that name logged failures: the login request, the login data, the sign-up
 * request and the sign-up web view load.
 */
package com.telvilia.mobile.platform.member.log.available;

import org.jetbrains.annotations.NotNull;

public final class ErrorName {
    @NotNull
    public static final String LOGIN_REQUEST_FAILED = "loginRequestFailed";
    @NotNull
    public static final String LOGIN_DATA_FAILED = "loginDataFailed";
    @NotNull
    public static final String SIGN_UP_REQUEST_FAILED = "signUpRequestFailed";
    @NotNull
    public static final String SIGNUP_WEBVIEW_LOAD_FAILED = "signupWebviewLoadFailed";
    /**
     * INSTANCE is the only instance because the constructor is private. The constants are static,
     * so they need no instance.
     */
    @NotNull
    public static final ErrorName INSTANCE = new ErrorName();

    private ErrorName() {
    }
}
