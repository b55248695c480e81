/*
 * Bundles an optional poll URL, poll interval in seconds and session ID, each defaulting to null.
 */
package com.telvilia.mobile.common.dto.aichat

import com.telvilia.mobile.foundation.dto.VO

data class ChatSendMessageData(
    val pollUrl: String? = null,
    val pollIntervalSeconds: Int? = null,
    val sessionId: String? = null
) : VO
