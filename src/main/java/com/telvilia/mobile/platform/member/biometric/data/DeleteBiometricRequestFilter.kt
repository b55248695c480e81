/*
 * Holds the credentialId that DeleteBiometricRequestNew carries as its filter.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class DeleteBiometricRequestFilter(
    val credentialId: String,
) : VO
