/*
 * Immutable value holding one challenge string, which may be null.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class ChallengeResponse(
    val challenge: String?,
) : VO
