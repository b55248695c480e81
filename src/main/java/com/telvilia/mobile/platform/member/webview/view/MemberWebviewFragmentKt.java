/*
 * Holds the intent extra key "socialLogin" used by the member web view screen.
 */
package com.telvilia.mobile.platform.member.webview.view;

import org.jetbrains.annotations.NotNull;

public final class MemberWebviewFragmentKt {
    @NotNull
    public static final String KEY_EXTRA_SOCIAL_LOGIN = "socialLogin";
}
