/*
 * A login check result with code, message and login status, all nullable and defaulting to null.
 */
package com.telvilia.mobile.platform.member.consent.data

import com.telvilia.mobile.foundation.dto.VO

data class GLobalLoginCheckResponse(
    val code: String? = null,
    val message: String? = null,
    val data: LoginStatusVO? = null
) : VO
