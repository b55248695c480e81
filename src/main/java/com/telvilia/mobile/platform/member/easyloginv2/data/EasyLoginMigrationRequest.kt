/*
 * Migration request that carries a challenge, a new public key with its credential id and
 * algorithm, and the legacy refresh token.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data

import com.telvilia.mobile.foundation.dto.VO

data class EasyLoginMigrationRequest(
    val channel: String,
    val challenge: String,
    val publicKey: String,
    val credentialId: String,
    val algorithm: String,
    val scenario: String,
    val legacyEasyRefreshToken: String,
    val clientInfo: String?,
    val entityLocator: String
) : VO
