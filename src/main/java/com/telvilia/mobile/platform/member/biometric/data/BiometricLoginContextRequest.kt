/*
 * Requests a biometric login context for one required channel value.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class BiometricLoginContextRequest(
    val channel: String
) : VO
