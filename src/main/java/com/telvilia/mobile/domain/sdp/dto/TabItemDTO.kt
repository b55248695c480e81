/*
 * Describes one tab item with its action, rich-text value name, image and availability flags,
 * extending BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * selected is the only var, so it can change after construction; no field has a default.
 */
data class TabItemDTO(
    val action: ActionInfo?,
    val valueName: List<RichTextItemVO<*>?>?,
    val image: ImageVO?,
    var selected: Boolean?,
    val invalid: Boolean?,
    val soldOut: Boolean?
) : BaseItemDTO()
