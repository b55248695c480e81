/*
 * Carries the parts of a subscribe item as a BaseItemDTO: badge images, styled text lists, an info
 * icon and arrow icons.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

/**
 * Each field defaults to null when absent.
 */
data class SubscribeItemDTO(
        val badge: ProductDetailImage? = null,
        val badgePlus: ProductDetailImage? = null,
        val badgeLabel: List<TextAttributeVO>? = null,
        val discount: List<TextAttributeVO>? = null,
        val infoIcon: ImageButtonInfo? = null,
        val priceLabel: List<TextAttributeVO>? = null,
        val arrowIcons: CollapsedArrowInfo? = null,
        val description: List<TextAttributeVO>? = null
) : BaseItemDTO()
