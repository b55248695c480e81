/*
 * Holds the single header value "Bearer", which is the same string as NetworkConstants.BEARER; the
 * two must be edited together to stay equal.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade;

import org.jetbrains.annotations.NotNull;

/**
 * 헤더에 사용할 Http Header의 Value 값 모음입니다.
 */
final class HeaderValueConst {
    @NotNull
    public static final String BEARER = "Bearer";
    @NotNull
    public static final HeaderValueConst INSTANCE;

    private HeaderValueConst() {
    }

    static {
        INSTANCE = new HeaderValueConst();
    }
}
