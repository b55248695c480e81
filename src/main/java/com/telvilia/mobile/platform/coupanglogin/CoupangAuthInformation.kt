/*
 * Holds authorization request parameters as non-null strings, unlike BaseCredential's nullable
 * fields, and adds maxAge, responseType, logInfo and a code verifier.
 */
package com.telvilia.mobile.platform.coupanglogin

data class CoupangAuthInformation(
    val clientId: String,
    val service: String,
    val audience: String,
    val callbackURL: String,
    val scope: String,
    val maxAge: String,
    val responseType: String,
    val state: String,
    val nonce: String,
    val codeChallengeMethod: String,
    val codeChallenge: String,
    val platform: String,
    val clientInfo: String,
    val extraParameters: String,
    val logInfo: String,
    val codeVerifier: String
)
