/*
 * Pairs a non-null credential id with its CredentialMetadata.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class RegisterBiometricCredential(
    val id: String,
    val metadata: CredentialMetadata,
) : VO
