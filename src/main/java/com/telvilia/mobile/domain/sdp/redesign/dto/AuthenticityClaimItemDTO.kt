/*
 * Authenticity claim item with an image, styled description and a style; as a data class, its
 * equality compares these three values.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO

data class AuthenticityClaimItemDTO(
    val image: ProductDetailImage? = null,
    val description: List<TextAttributeVO>? = null,
    val style: StyleVO? = null
) : BaseItemDTO()
