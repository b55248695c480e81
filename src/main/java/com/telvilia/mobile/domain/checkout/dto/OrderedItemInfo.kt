/*
 * Holds an ordered item's tags, images, texts, delivery description, badges and designated
 * delivery, each nullable and null by default.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * deliveryBadge is an ImageVO and sduiDeliveryBadge a UWidgetVO, and each may be set or left null
 * on its own.
 */
data class OrderedItemInfo(
    val tag: List<TextAttributeVO>? = null,
    val images: List<ImageVO>? = null,
    val texts: List<TextAttributeVO>? = null,
    val deliveryDescription: List<TextAttributeVO>? = null,
    val deliveryBadge: ImageVO? = null,
    val sduiDeliveryBadge: UWidgetVO? = null,
    val designatedDelivery: DesignatedDelivery? = null
) : VO
