/*
 * Version-two registration reply that wraps an optional one-time token.
 */
package com.telvilia.mobile.platform.member.passkey.vo

import com.telvilia.mobile.foundation.dto.VO

data class RegisterPasskeyV2VO(
    val message: String?,
    val data: PasskeyOttVO?,
    ) : VO
