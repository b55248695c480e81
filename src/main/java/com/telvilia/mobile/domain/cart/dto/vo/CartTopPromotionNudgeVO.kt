/*
 * Holds top promotion nudge data: flex boxes, widgets, logging and cart item ids, each null by
 * default.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Equality and copy cover all four fields.
 */
data class CartTopPromotionNudgeVO (
    val flexBoxList: List<FlexBoxVO>? = null,
    val widgetList: List<UWidgetVO>? = null,
    val logging: LoggingVO? = null,
    val cartItemIds: List<Long>? = null
) : VO
