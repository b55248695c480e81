/*
 * Holds the relative path of the corporate sign-up request; the private constructor leaves
 * INSTANCE as the only instance.
 */
package com.telvilia.mobile.platform.member.biz.core.login.network.api;

import org.jetbrains.annotations.NotNull;

public final class LoginApiConstants {

    private LoginApiConstants() {

    }

    @NotNull
    public static final LoginApiConstants INSTANCE = new LoginApiConstants();

    @NotNull
    public static final String REQUEST_CORPORATE_SIGN_UP_URL = "/login/m/api/corporation/sign-up/landing";

}
