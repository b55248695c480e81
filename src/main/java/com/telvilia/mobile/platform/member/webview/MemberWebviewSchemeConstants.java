/*
 * Singleton holder of two custom-scheme URL strings, one for login and one for closing the web
 * page; the private constructor keeps INSTANCE the only instance.
 */
package com.telvilia.mobile.platform.member.webview;

import org.jetbrains.annotations.NotNull;

public final class MemberWebviewSchemeConstants {
    @NotNull
    public static final MemberWebviewSchemeConstants INSTANCE = new MemberWebviewSchemeConstants();
    @NotNull
    public static final String LOGIN = "coupang://login";
    @NotNull
    public static final String CLOSE_WEBVIEW = "coupang://closeWebPage";

    private MemberWebviewSchemeConstants() {
    }
}
