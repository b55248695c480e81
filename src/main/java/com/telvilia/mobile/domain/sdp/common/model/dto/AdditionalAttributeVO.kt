/*
 * One attribute value with its option value and price texts, where selected is the only mutable
 * field and defaults to false.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AdditionalAttributeVO(
    val attributeValue: String?,
    var selected: Boolean = false,
    val optionValue: String?,
    val priceDescriptions: List<TextAttributeVO>?
) : VO
