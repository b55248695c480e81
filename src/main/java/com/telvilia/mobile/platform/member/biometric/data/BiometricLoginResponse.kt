/*
 * Generic envelope holding an optional code, message and typed VO payload.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class BiometricLoginResponse<T : VO>(
    val code: String? = null,
    val message: String? = null,
    val data: T? = null
) : VO
