/*
 * Wraps a nullable success flag whose default is false, not null.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.foundation.dto.VO

data class CommonResponse(
    val success: Boolean? = false,
) : VO
