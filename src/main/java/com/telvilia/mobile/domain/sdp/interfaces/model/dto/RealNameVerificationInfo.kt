package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 본인인증 정보 객체
 * JSON
 *     "realNameVerificationInfo": {
 *       "action": CLASS_BUTTON_WRAPPER,
 *       "reloadUrlAfterVerification": "..."
 *     },
 */
data class RealNameVerificationInfo(
    val action: ActionInfo? = null,
    val reloadUrlAfterVerification: String? = null
) : DTO
