/*
 * Singleton holding the relative web login path; the private constructor leaves INSTANCE as the
 * only object.
 */
package com.telvilia.mobile.platform.member.util;

import org.jetbrains.annotations.NotNull;

public final class MemberLoginConstants {
    @NotNull
    public static final MemberLoginConstants INSTANCE;
    @NotNull
    public static final String WEB_LOGIN_URL = "/login.pang";
    static {
        INSTANCE = new MemberLoginConstants();
    }

    private MemberLoginConstants() {
    }

}
