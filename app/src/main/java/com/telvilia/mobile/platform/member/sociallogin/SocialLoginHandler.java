/*
 * Contract that reports which social login providers are supported and starts a login with a
 * chosen provider, either in the standard flow or in the unified flow.
 */
package com.telvilia.mobile.platform.member.sociallogin;

import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SocialLoginHandler {
    @NotNull
    List<SocialLoginProvider> getSupportedSocialLoginProviders();
    void startSocialLogin(@NotNull SocialLoginProvider socialLoginProvider);
    void startSocialLoginInUnifiedFlow(@NotNull SocialLoginProvider socialLoginProvider);
}
