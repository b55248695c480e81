/*
 * Groups a delivery guarantee item's description text, its policy and icon, styling, tooltip and
 * badge images, all nullable and null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ToolTip

data class DeliverGuaranteeItemDTO(
    val description: List<TextAttributeVO>? = null,
    val guaranteePolicyIcon: ImageButtonInfo? = null,
    val guaranteePolicy: DeliverGuaranteePolicy? = null,
    val style: StyleVO? = null,
    val tooltip: ToolTip? = null,
    val badges: List<ImageActionInfo>? = null,
) : BaseItemDTO()
