/*
 * Carries the outcome of a social login as one immutable value, with all string fields defaulting
 * to empty and an optional nested set of authorization-request parameters.
 */
package com.telvilia.mobile.platform.member.webview.webviewjs

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Defaults let a payload that lacks some fields still construct; couOAuthParam stays null when
 * none is given.
 */
data class SocialLoginSuccessVO(
    val oauthProviderType: String = "",
    val identityToken: String = "",
    val name: String = "",
    val oauthSessionId: String = "",
    val state: String = "",
    val codeVerifier: String = "",
    val accessToken: String = "",
    val couOAuthParam: CoupangOAuthParam? = null,
    val memberSrl: String = "",
    val identityProvider: String = "",
    val extraStatePassBack: String = ""
) : VO, Serializable {
    /**
     * Fields match an OAuth authorization request with PKCE (code challenge and method); unlike
     * the outer class, every field is required.
     */
    data class CoupangOAuthParam(
        val clientId: String,
        val audience: String,
        val redirectUrl: String,
        val scope: String,
        val responseType: String,
        val state: String,
        val nonce: String,
        val codeChallengeMethod: String,
        val codeChallenge: String
    ) : VO
}
