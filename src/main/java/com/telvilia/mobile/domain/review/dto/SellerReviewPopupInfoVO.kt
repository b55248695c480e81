/*
 * Carries what a seller review popup shows: a title, seller and rating blocks, a numeric star
 * rating, count texts, a description and a layout type.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * With starRating defaulting to 0f and layoutType to HORIZONTAL, an instance built without
 * arguments is still complete.
 */
data class SellerReviewPopupInfoVO(
        val title: List<TextAttributeVO>? = null,
        val seller: ImageDescriptionVO? = null,
        val rating: ImageDescriptionVO? = null,
        val starRating: Float = 0f,
        val countText: List<TextAttributeVO>? = null,
        val countDescription: List<TextAttributeVO>? = null,
        val description: List<TextAttributeVO>? = null,
        val layoutType: LayoutType = LayoutType.HORIZONTAL
) : VO
