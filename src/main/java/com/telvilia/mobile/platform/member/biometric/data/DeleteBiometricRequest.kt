/*
 * Carries a required channel and an optional memberSrl defaulting to null.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class DeleteBiometricRequest(
    val channel: String,
    val memberSrl: String? = null,
) : VO
