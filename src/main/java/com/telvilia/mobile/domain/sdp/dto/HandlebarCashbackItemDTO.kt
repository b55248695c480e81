/*
 * Carries one cashback entry as rich-text content, with an optional style and action and a
 * selection flag that can be reassigned.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * Only selected is var, and reassigning it changes this data class's equals and hashCode.
 */
data class HandlebarCashbackItemDTO(
        val content : List<RichTextItemVO<*>>? = null,
        val style: StyleVO? = null,
        val action: ActionInfo? = null,
        var selected: Boolean? = null
) : BaseItemDTO()
