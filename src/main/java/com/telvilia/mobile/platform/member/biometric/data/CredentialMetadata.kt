/*
 * Pairs an algorithm name with a public key, both required strings.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class CredentialMetadata(
    val algorithm: String,
    val publicKey: String,
) : VO
