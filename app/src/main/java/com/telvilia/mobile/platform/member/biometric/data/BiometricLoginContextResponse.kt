/*
 * Carries a biometric login challenge, which defaults to null when absent.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class BiometricLoginContextResponse(
    val challenge: String? = null
) : VO
