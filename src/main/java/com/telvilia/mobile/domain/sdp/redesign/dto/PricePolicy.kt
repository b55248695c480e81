/*
 * Pairs a price policy's price text with its description, both as optional lists of text
 * attributes.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class PricePolicy(
    val price: List<TextAttributeVO>? = null,
    val description: List<TextAttributeVO>? = null

) : DTO
