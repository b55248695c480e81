/*
 * Holds a review item's title, image, review text, action and margin as a data class extending
 * BaseItemDTO, with every field nullable and defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

data class ReviewAttributesItemDTO(
    val reviewTitle: List<TextAttributeVO>? = null,
    val reviewImage: ProductDetailImage? = null,
    val review: List<TextAttributeVO>? = null,
    val action: ActionInfo? = null,
    val margin: MarginVO? =null
) : BaseItemDTO()
