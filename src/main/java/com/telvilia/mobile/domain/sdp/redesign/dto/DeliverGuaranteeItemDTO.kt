/*
 * Describes one delivery guarantee item: display text, icon, styling and badges, plus a nested
 * DeliverGuaranteePolicy.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip

/**
 * Every property is nullable with a null default, so consumers must handle a missing description,
 * icon, policy, style, tooltip or badges.
 */
data class DeliverGuaranteeItemDTO(
    val description: List<TextAttributeVO>? = null,
    val guaranteePolicyIcon: ImageButtonInfo? = null,
    val guaranteePolicy: DeliverGuaranteePolicy? = null,
    val style: StyleVO? = null,
    val tooltip: ToolTip? = null,
    val badges: List<ImageActionInfo>? = null
): BaseItemDTO()
