/*
 * Describes one purchased item as immutable data: its title and price texts as TextAttributeVO
 * segments, delivery details, discount badges and PriceDetailVO lists.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only title is required and non-null; every other property may be null.
 */
data class PurchaseItemVO (
        val title: List<TextAttributeVO>,
        val originalPrice: List<TextAttributeVO>?,
        val deliveryBadge: ImageVO?,
        val finalPrice: List<TextAttributeVO>?,
        val deliveryDescription: List<TextAttributeVO>?,
        val appliedDiscounts: List<BadgeVO>?,
        val paymentPrice: List<PriceDetailVO>?,
        val priceDetailList: List<PriceDetailVO>?
) : VO
