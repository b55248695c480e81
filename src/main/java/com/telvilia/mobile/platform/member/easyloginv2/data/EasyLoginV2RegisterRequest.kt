/*
 * Groups registration values: channel, challenge, public key, credential id, algorithm and
 * scenario, plus optional clientInfo.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data

import com.telvilia.mobile.foundation.dto.VO

data class EasyLoginV2RegisterRequest(
    val channel: String,
    val challenge: String,
    val publicKey: String,
    val credentialId: String,
    val algorithm: String,
    val clientInfo: String?,
    val scenario: String
) : VO
