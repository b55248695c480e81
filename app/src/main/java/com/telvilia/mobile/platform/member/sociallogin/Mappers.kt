package com.telvilia.mobile.platform.member.sociallogin

import com.telvilia.mobile.platform.member.service.vo.CoupangAuthInfo
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginSuccessVO

/**
 * The authorization request's parameters as the page receives them; the code verifier stays in
 * the app.
 */
fun CoupangAuthInfo.mapToCoupangAuthSocialLoginSuccessVO(): SocialLoginSuccessVO.CoupangOAuthParam =
    SocialLoginSuccessVO.CoupangOAuthParam(
        clientId = clientId,
        audience = audience,
        redirectUrl = callbackURL,
        scope = scope,
        responseType = responseType,
        state = state,
        nonce = nonce,
        codeChallengeMethod = codeChallengeMethod,
        codeChallenge = codeChallenge
    )
