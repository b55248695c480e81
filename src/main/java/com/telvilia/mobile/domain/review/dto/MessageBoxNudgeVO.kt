/*
 * Pairs an optional MessageBoxVO with a FirstExposeLogic choice and an optional corner radius.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class MessageBoxNudgeVO(
    val messageBox: MessageBoxVO? = null,
    val firstExposeLogic: FirstExposeLogic? = FirstExposeLogic.AFTER_CLOSE_POP_UP,
    val cornerRadius: Float? = null
) : VO {
    enum class FirstExposeLogic {
        AFTER_CLOSE_POP_UP,
        INLINE_NUDGE_SCROLLED_UP
    }
}
