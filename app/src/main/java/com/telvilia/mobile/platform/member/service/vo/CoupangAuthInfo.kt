package com.telvilia.mobile.platform.member.service.vo

/**
 * The sign-in session that createLoginSession hands back: the authorization request's parameters,
 * with the code verifier kept beside its challenge.
 */
data class CoupangAuthInfo(
    val clientId: String,
    val audience: String,
    val callbackURL: String,
    val scope: String,
    val responseType: String,
    val state: String,
    val nonce: String,
    val codeVerifier: String,
    val codeChallengeMethod: String,
    val codeChallenge: String,
)
