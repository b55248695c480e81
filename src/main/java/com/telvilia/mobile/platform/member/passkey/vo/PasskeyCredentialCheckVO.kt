/*
 * Server reply to a passkey credential check, with a nullable flag.
 */
package com.telvilia.mobile.platform.member.passkey.vo

import com.telvilia.mobile.foundation.dto.VO

data class PasskeyCredentialCheckVO(
    val success: Boolean?,
    val message: String?,
    val data: Boolean?,
) : VO
