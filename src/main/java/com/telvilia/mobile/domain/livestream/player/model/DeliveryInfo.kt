/*
 * Holds a nullable delivery badge and optional text attribute lists for pddInfo and the shipping
 * fee, which default to null.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

data class DeliveryInfo(
    val deliveryBadge: ImageVO?,
    val pddInfo: List<TextAttributeVO>? = null,
    val shippingFee: List<TextAttributeVO>? = null
) : DTO
