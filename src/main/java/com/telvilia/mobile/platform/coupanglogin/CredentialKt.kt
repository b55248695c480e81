/*
 * Builds a BaseCredential from CoupangAuthInformation by copying each matching field one to one.
 */
@file:JvmName("CredentialKt")

package com.telvilia.mobile.platform.coupanglogin

/**
 * clientType is the only value not taken from the receiver; it is always fixed to ANDROID_APP.
 */
@Suppress("LongMethod")
internal fun CoupangAuthInformation.toBaseCredential(): BaseCredential = BaseCredential(
    service = this.service,
    audience = this.audience,
    scope = this.scope,
    callbackURL = this.callbackURL,
    state = this.state,
    nonce = this.nonce,
    clientId = this.clientId,
    codeChallengeMethod = this.codeChallengeMethod,
    codeChallenge = this.codeChallenge,
    clientType = "ANDROID_APP",
    clientInfo = this.clientInfo,
    extraParameters = this.extraParameters
)
