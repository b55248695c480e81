/*
 * Wraps one nullable session ID, which has no default and must be passed.
 */
package com.telvilia.mobile.common.dto.aichat

import com.telvilia.mobile.foundation.dto.VO

data class ChatSessionData(
    val sessionId: String?
) : VO
