/*
 * Holds the biometric type as a plain String, not a BiometricType.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class RegisterBiometricRequestMetadata(
    val biometricType: String,
) : VO
