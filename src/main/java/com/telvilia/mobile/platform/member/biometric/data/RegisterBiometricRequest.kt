/*
 * Bundles channel, challenge, credential id, public key and algorithm strings with a
 * BiometricType; every field is non-null.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricType

data class RegisterBiometricRequest(
    val channel: String,
    val challenge: String,
    val credentialId: String,
    val biometricType: BiometricType,
    val publicKey: String,
    val algorithm: String,
) : VO
