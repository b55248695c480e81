/*
 * Pairs a scene with a nullable allowed flag; both default to null.
 */
package com.telvilia.mobile.platform.member.consent.data

import com.telvilia.mobile.foundation.dto.VO

data class LoginStatusVO(
    val scene: String? = null,
    val allowed: Boolean? = null
) : VO
