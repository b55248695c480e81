/*
 * Holds an optional challenge string that defaults to null when omitted.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class GetRegistrationOptionResponse(
    val challenge: String? = null,
) : VO
