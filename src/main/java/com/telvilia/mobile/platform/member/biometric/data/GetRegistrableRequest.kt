/*
 * Carries one required channel string; no field has a default.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class GetRegistrableRequest(
    val channel: String,
) : VO
