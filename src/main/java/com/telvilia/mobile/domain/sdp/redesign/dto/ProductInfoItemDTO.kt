/*
 * Data class that groups an info item's title text attributes, TextButtonInfo list,
 * ImageActionInfo list and review attributes. Every field defaults to null, and only title is a
 * var, so it alone can be reassigned after construction.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class ProductInfoItemDTO(
        var title: List<TextAttributeVO>? = null,
        val attributes: List<TextButtonInfo>? = null,
        val imageAttributes: List<ImageActionInfo>? = null,
        val reviewAttribute: ReviewAttributesItemDTO? = null
) : BaseItemDTO()
