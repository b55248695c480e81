/*
 * Immutable value object of nullable TextAttributeVO lists for title, content, price and fee, plus
 * Content entries and a link URL.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class DeliveryFeePolicyDTO(
    val title: List<TextAttributeVO>? = null,
    val content: List<TextAttributeVO>? = null,
    val titlePrice: List<TextAttributeVO>? = null,
    val titleFee: List<TextAttributeVO>? = null,
    val contents: List<Content>? = null,
    val linkUrl: String? = null,
) : VO
