/*
 * Carries three boolean registrability flags; every flag defaults to false when omitted.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class GetRegistrableResponse(
    val registrable: Boolean = false,
    val memberRegisteredByOtherDevice: Boolean = false,
    val deviceRegisteredByOtherMember: Boolean = false,
) : VO
