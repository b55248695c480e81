/*
 * Pairs a message box's display content with the action it triggers.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo

/**
 * Both fields default to null, so either may be missing.
 */
data class MessageBoxItemDTO(
        val content: MessageBoxVO? = null,
        val action: ActionInfo? = null
) : BaseItemDTO()
