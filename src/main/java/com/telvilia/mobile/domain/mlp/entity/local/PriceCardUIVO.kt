/*
 * Carries a price card's rich text and text attribute lists, an optional info icon and tooltip,
 * and a selection flag.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property except selected is nullable and defaults to null; selected is a var that starts
 * at false, so it can be toggled on an existing instance.
 */
data class PriceCardUIVO(
    val headerTextExpression: List<RichTextItemVO<*>>? = null,
    val priceInfoIcon: RichTextItemVO<*>? = null,
    val priceAndDeliveryInfo: List<RichTextItemVO<*>>? = null,
    val salePriceExpression: List<TextAttributeVO>? = null,
    val unitPriceExpression: List<TextAttributeVO>? = null,
    val tooltip: TooltipNudgeDataVO? = null,
    var selected: Boolean = false
) : VO
