/*
 * Immutable value object that bundles a signed easy-login credential with the request parameters
 * that go with it.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * Only service has a default value, so every other argument, even a nullable one, must be passed
 * when constructing.
 */
data class EasyLoginV2Credential(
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
    val easyLoginSource: String?
) : VO
