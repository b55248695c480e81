/*
 * Holds a nullable one-time token returned by the passkey API.
 */
package com.telvilia.mobile.platform.member.passkey.vo

import com.telvilia.mobile.foundation.dto.VO

data class PasskeyOttVO(
    val token: String?,
) : VO
