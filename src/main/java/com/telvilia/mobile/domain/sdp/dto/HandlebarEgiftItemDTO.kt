/*
 * Holds an item's optional fields; each is nullable and defaults to null, so callers may pass any
 * subset by name.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip

/**
 * Because this is a data class, its mutable selected and isLocal flags feed equals and hashCode,
 * so changing them changes equality.
 */
data class HandlebarEgiftItemDTO(
        val title: List<TextAttributeVO>? = null,
        val image: ProductDetailImage? = null,
        val buyableQuantity: Int? = null,
        val iconInfo: ImageButtonInfo? = null,
        var selected: Boolean? = null,
        val action: ActionInfo? = null,
        val fromGiftStore: Boolean? = null,
        val tooltip: ToolTip? = null,
        val showDivider: Boolean? = null,
        var isLocal: Boolean? = null,
        val description: List<RichTextItemVO<*>>? = null
) : BaseItemDTO()
