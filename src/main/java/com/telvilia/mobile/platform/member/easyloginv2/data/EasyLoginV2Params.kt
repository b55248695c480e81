/*
 * Carries a credential id, a challenge, a signature with its algorithm and count, and optional
 * client, redirect, scope and similar settings. These are set field by field or copied from an
 * AuthConfigurationInUnifiedFlowVO.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.dto.AuthConfigurationInUnifiedFlowVO

/**
 * service defaults to "core-app" only when a caller leaves the argument out. Passing null
 * explicitly keeps it null.
 */
data class EasyLoginV2Params(
    val memberSrl: String?,
    val credentialId: String,
    val channel: String,
    val challenge: String,
    val signature: String,
    val signAlgorithm: String,
    val signCount: Int,
    val audience: String?,
    val clientId: String?,
    val clientInfo: String?,
    val codeChallenge: String?,
    val codeChallengeMethod: String?,
    val nonce: String?,
    val platform: String?,
    val redirectUri: String?,
    val scope: String?,
    val service: String? = "core-app",
    val state: String?,
    val market: String?,
    val easyLoginSource: String?
) : VO {

    /**
     * Copies the eleven optional settings, service included, straight from vo. When vo is null all
     * of them become null, so the "core-app" default never applies on this path. memberSrl must be
     * non-null here.
     */
    constructor(
        memberSrl: String,
        credentialId: String,
        channel: String,
        challenge: String,
        signature: String,
        signAlgorithm: String,
        signCount: Int,
        vo: AuthConfigurationInUnifiedFlowVO?,
        market: String?,
        easyLoginSource: String?
    ) : this(
        memberSrl = memberSrl,
        credentialId = credentialId,
        channel = channel,
        challenge = challenge,
        signature = signature,
        signAlgorithm = signAlgorithm,
        signCount = signCount,
        audience = vo?.audience,
        clientId = vo?.clientId,
        clientInfo = vo?.clientInfo,
        codeChallenge = vo?.codeChallenge,
        codeChallengeMethod = vo?.codeChallengeMethod,
        nonce = vo?.nonce,
        platform = vo?.platform,
        redirectUri = vo?.redirectUri,
        scope = vo?.scope,
        service = vo?.service,
        state = vo?.state,
        market = market,
        easyLoginSource = easyLoginSource
    )
}
