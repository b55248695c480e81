/*
 * Carries the title text, image, action and background colour string for one discount banner item.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo

/**
 * Each field is nullable and defaults to null. The colour stays a raw String, with no parsing
 * here.
 */
data class DiscountBannerItemDTO(
        val title: List<TextAttributeVO>? = null,
        val image: ProductDetailImage? = null,
        val action: ActionInfo? = null,
        val backgroundColor: String? = null
) : BaseItemDTO()
