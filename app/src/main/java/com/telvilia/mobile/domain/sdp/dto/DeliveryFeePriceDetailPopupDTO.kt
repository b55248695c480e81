/*
 * Holds the content of a delivery fee price detail popup: a title, two lists of price rows,
 * rich-text title and price for delivery-included pricing, a message box and logging data.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is nullable and defaults to null, and logging is typed Any?, so readers must
 * handle absent fields and cast the logging value themselves.
 */
data class DeliveryFeePriceDetailPopupDTO(
    val popupTitle: String? = null,
    val priceList: List<DeliveryFeePriceDetailRowVO>? = null,
    val priceListEx: List<DeliveryFeePriceDetailRowVO>? = null,
    val deliveryIncludedTitle: List<RichTextItemVO<*>>? = null,
    val deliveryIncludedPrice: List<RichTextItemVO<*>>? = null,
    val messageBox: MessageBoxVO? = null,
    val logging: Any? = null
) : VO
