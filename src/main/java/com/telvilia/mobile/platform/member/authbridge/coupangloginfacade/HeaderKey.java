/*
 * Holds HTTP header names as compile-time constants, and the private constructor leaves the
 * stateless INSTANCE as the sole object.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade;

import org.jetbrains.annotations.NotNull;

/**
 * 헤더에 사용할 Http Header 의 키 모음입니다.
 */
final class HeaderKey {
    @NotNull
    public static final String COUPANG_APP = "coupang-app";
    @NotNull
    public static final String AUTHORIZATION = "Authorization";
    /**
     * The constant is named NONCE, but its value is the token-binding header name, so search by
     * that value when tracing where it is sent.
     */
    @NotNull
    public static final String NONCE = "x-coupang-sec-token-binding";
    @NotNull
    public static final HeaderKey INSTANCE;

    private HeaderKey() {
    }

    static {
        INSTANCE = new HeaderKey();
    }
}
