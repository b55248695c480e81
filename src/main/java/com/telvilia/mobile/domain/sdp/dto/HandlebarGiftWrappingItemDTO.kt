/*
 * Holds an item's optional fields, all nullable with null defaults, and leaves selected mutable.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip

/**
 * This is a plain class rather than a data class, so it generates no copy, componentN or toString.
 */
class HandlebarGiftWrappingItemDTO(
        var selected: Boolean? = null,
        val action: ActionInfo? = null,
        val tooltip: ToolTip? = null,
        val showDivider: Boolean? = null,
        val icon: RichTextItemVO<*>? = null,
        val description: List<RichTextItemVO<*>>? = null
) : BaseItemDTO()
