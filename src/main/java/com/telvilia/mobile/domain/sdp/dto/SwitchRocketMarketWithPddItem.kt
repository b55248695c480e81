/*
 * Carries one selectable item's selection flag, action, logging data, badge image and flex-box
 * content as a DTO.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * isSelected defaults to false and every other field to null, so an empty constructor call gives
 * an unselected item with no content.
 */
data class SwitchRocketMarketWithPddItem(
    val isSelected: Boolean = false,
    val action: ActionInfo? = null,
    val logging: LoggingVO? = null,
    val badge: ProductDetailImage? = null,
    val description: FlexBoxVO? = null,
    val flexBox: FlexBoxVO? = null,
    val sduiDeliveryBadge: UWidgetVO? = null
) : DTO
