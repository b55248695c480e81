/*
 * Holds a single required channel string, with no default value.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class GetRegistrationOptionRequest(
    val channel: String,
) : VO
