/*
 * Carries one message box item's optional parts, each defaulting to null so any subset can be
 * supplied.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * content and messageBoxInfo are different MessageBoxVO types, from the widget and data-model
 * packages.
 */
data class MessageBoxItemDTO(
        val content: MessageBoxVO? = null,
        val action: ActionInfo? = null,
        val messageBoxInfo: com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO? = null,
        val style: StyleVO? = null,
        val flexBoxMessage: FlexBoxVO? = null
) : BaseItemDTO()
