/*
 * Carries one item's delivery details for display as styled text runs, an image badge and a
 * button.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field defaults to null, so it can be built with no arguments.
 */
data class ItemDeliveryInfo(
    val deliveryDateDescriptions: List<TextAttributeVO>? = null,
    val shippingFee: List<TextAttributeVO>? = null,
    val deliveryBadge: ProductDetailImage? = null,
    val deliveryCompany: TextButtonInfo? = null
) : DTO
