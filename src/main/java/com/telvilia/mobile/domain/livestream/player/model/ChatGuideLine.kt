/*
 * Chat guideline text and show flag; defaults to shown, empty text.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class ChatGuideLine(val shouldShow: Boolean = true, val content: String = "") : DTO
