/*
 * A single attribute value with its option value and price descriptions; selected is its only
 * mutable field and starts as false.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class AdditionalAttributeVO constructor(
    val attributeValue: String?,
    var selected: Boolean = false,
    val optionValue: String?,
    val priceDescriptions: List<TextAttributeVO>?,
) : VO
