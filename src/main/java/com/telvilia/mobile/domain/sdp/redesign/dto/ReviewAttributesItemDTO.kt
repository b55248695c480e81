/*
 * Review item with title and body text runs, one image and an optional action; every field is
 * nullable and null by default.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo

data class ReviewAttributesItemDTO(
    val reviewTitle: List<TextAttributeVO>? = null,
    val reviewImage: ProductDetailImage? = null,
    val review: List<TextAttributeVO>? = null,
    val action: ActionInfo? = null
) : BaseItemDTO()
