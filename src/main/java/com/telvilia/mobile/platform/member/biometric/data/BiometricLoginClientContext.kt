/*
 * Carries the service channel that every request builder puts into clientContext.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class BiometricLoginClientContext(
    val serviceChannel: String,
) : VO
