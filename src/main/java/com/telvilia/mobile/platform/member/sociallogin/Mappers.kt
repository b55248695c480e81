/*
 * Builds the social-login success OAuth parameter from the receiver by passing nine of its
 * accessor results unchanged into the parameter's named constructor arguments. No value is
 * converted or checked.
 */
package com.telvilia.mobile.platform.member.sociallogin

import com.telvilia.mobile.platform.member.service.vo.CoupangAuthInfo
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginSuccessVO

fun CoupangAuthInfo.toCoupangOAuthParam(): SocialLoginSuccessVO.CoupangOAuthParam {
    return SocialLoginSuccessVO.CoupangOAuthParam(
        oAuthSessionId = this.c(),
        authToken = this.a(),
        authTokenExpiredAt = this.b(),
        refreshToken = this.i(),
        refreshTokenExpiredAt = this.h(),
        authTkt = this.j(),
        authTktExpiredAt = this.g(),
        authClientJsessionId = this.d(),
        authJsessionExpiredAt = this.e(),
    )
}
