/*
 * Holds the content of a seller review popup: nullable styled-text lists and image-description
 * parts, plus a numeric star rating and a layout choice.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property has a default, so an empty instance has null content, a zero rating and
 * LayoutType.HORIZONTAL.
 */
data class SellerReviewPopupInfoVO (
    val title: List<TextAttributeVO>? = null,

    val seller: ImageDescriptionVO? = null,

    val rating: ImageDescriptionVO? = null,

    val starRating: Float = 0.0f,

    val countText: List<TextAttributeVO>? = null,

    val countDescription: List<TextAttributeVO>? = null,

    val description: List<TextAttributeVO>? = null,

    val layoutType: LayoutType = LayoutType.HORIZONTAL

) : VO
