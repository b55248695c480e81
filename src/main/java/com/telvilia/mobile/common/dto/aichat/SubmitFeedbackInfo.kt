/*
 * Holds an optional feedback URL and an optional default payload map.
 */
package com.telvilia.mobile.common.dto.aichat

import com.telvilia.mobile.foundation.dto.VO

data class SubmitFeedbackInfo(
    val url: String? = null,
    val defaultPayload: Map<String, Any>? = null,
): VO
