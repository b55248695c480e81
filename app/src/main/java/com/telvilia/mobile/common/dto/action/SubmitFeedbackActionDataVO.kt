package com.telvilia.mobile.common.dto.action

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * 지정한 피드백 URL에 피드백을 제출합니다.
 */
data class SubmitFeedbackActionDataVO(
    val feedbackUrl: String? = null,
    val payload: Map<String, Any>? = null,
) : VO, Serializable
