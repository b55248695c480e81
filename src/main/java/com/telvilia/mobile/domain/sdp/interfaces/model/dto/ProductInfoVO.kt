/*
 * Groups a product's basic info, delivery info and server-driven price widget, with a nullable
 * flag for drawing a divider.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.foundation.dto.VO

data class ProductInfoVO(
    val itemBasicInfo: ItemBasicInfoVO?,
    val telcoDeliveryInfo: DeliveryInfoVO?,
    val sduiPrice: UWidgetVO?,
    val showDivider: Boolean?
) : VO
