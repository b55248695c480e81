/*
 * Carries an authenticity-claim item's optional image, text-attribute description and style as a
 * BaseItemDTO; every field defaults to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class AuthenticityClaimItemDTO(
    val image: ProductDetailImage? = null,
    val description: List<TextAttributeVO>? = null,
    val style: StyleVO? = null
) : BaseItemDTO()
