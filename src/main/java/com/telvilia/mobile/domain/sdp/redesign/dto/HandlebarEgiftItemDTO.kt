/*
 * Carries the display data, action and state for one Egift handlebar item; every field is nullable
 * and defaults to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip

/**
 * selected and isLocal are var, so they can change after construction; data class equals and
 * hashCode include them, so changing either changes how the object compares.
 */
data class HandlebarEgiftItemDTO(
        val title: List<TextAttributeVO>? = null,
        val image: ProductDetailImage? = null,
        val buyableQuantity: Int? = null, //구매가능 수량
        val iconInfo: ImageButtonInfo? = null,
        var selected: Boolean? = null,
        val action: ActionInfo? = null,
        val fromGiftStore: Boolean? = null,
        val tooltip: ToolTip? = null,
        val showDivider: Boolean? = null,
        var isLocal: Boolean? = null
) : BaseItemDTO()
