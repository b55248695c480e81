/*
 * Combines switchable rocket market items with a delivery flex box, styling and logging for one
 * widget.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class ProductDetailSwitchRocketMarketWithPdd(
    var isFetchComplete: Boolean = false,
    val type: RocketMarketWidgetType? = null,
    val rocketMarketSwitchItems: List<SwitchRocketMarketWithPddItem>? = null,
    val pddFlexBox: DeliveryFlexBoxItemDTO? = null,
    val style: StyleVO? = null,
    val ghostLogging: LoggingVO? = null) : BaseItemDTO()
