/*
 * Phone number verification response with a data flag, success flag, result type code and message,
 * all nullable.
 */
package com.telvilia.mobile.platform.member.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

internal data class VerificationPhoneNumberResponseVO(
        val data: Boolean?,
        val success: Boolean?,
        val resultTypeCode: String?,
        val message: String?
) : VO, Serializable
