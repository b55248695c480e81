/*
 * Callback contract for web OAuth flows: start a request, deliver its result, or request
 * email-based OAuth, each with a non-null value object.
 */
package com.telvilia.mobile.platform.member.webview.webviewjs;

import org.jetbrains.annotations.NotNull;

public interface MemberJSOAuthCallback {
    public void requestOAuth(@NotNull OAuthDataVO oAuthDataVO);

    public void requestOAuthResult(@NotNull OAuthCallbackVO oAuthCallbackVO);

    public void requestEmailForOAuth(@NotNull EmailOAuthDataVO emailOAuthDataVO);
}
