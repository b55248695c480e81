/*
 * Describes a discount banner item as a BaseItemDTO subtype, with title text, image and arrow
 * icon, height, action and background color string.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * Every field is nullable with a null default, so the banner can be built with no arguments.
 */
data class DiscountBannerItemDTO(
        val title: List<TextAttributeVO>? = null,
        val image: ProductDetailImage? = null,
        val arrowIcon: ProductDetailImage? = null,
        val height: Int? = null,
        val action: ActionInfo? = null,
        val backgroundColor: String? = null
) : BaseItemDTO()
